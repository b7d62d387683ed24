package app.holders;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * One prayer request as stored under request_approved: name, title, description, country and
 * date. Read back from the database through the no-argument constructor and the setters.
 */
public class Contact {
    private String name;
    private String title;
    private String description;
    private String country;
    private String date;

    public Contact() {
    }

    public Contact(String name, String title, String description, String country, String date) {
        this.name = name;
        this.title = title;
        this.description = description;
        this.country = country;
        this.date = date;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    /** The fields under the names they are written with. */
    public Map<String, Object> toMap() {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("name", name);
        map.put("title", title);
        map.put("description", description);
        map.put("country", country);
        map.put("date", date);
        return map;
    }
}
