// Stand-in for the realtime database client's CustomClassMapper: the maps of strings the app writes
// as plain values, and a row read back into a model object through its setters.
package com.google.firebase.database.core.utilities.encoding;

import com.google.firebase.database.DatabaseException;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class CustomClassMapper {
    /** Setters found per model class. */
    public static final ConcurrentHashMap<Class<?>, Map<String, Method>> CACHE = new ConcurrentHashMap<>();

    private CustomClassMapper() {
    }

    /** A value made of maps and their plain values only. */
    public static Object convert(Object value) {
        if (!(value instanceof Map)) {
            return value;
        }
        Map<String, Object> map = new HashMap<>();
        for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
            map.put((String) entry.getKey(), convert(entry.getValue()));
        }
        return map;
    }

    /** value, a map of properties, as an object of clazz made through its setters. */
    public static <T> T convert(Object value, Class<T> clazz) {
        try {
            T model = clazz.getDeclaredConstructor().newInstance();
            Map<String, Method> setters = CACHE.get(clazz);
            if (setters == null) {
                setters = new HashMap<>();
                for (Method method : clazz.getMethods()) {
                    String name = method.getName();
                    if (name.startsWith("set") && name.length() > 3 && method.getParameterCount() == 1) {
                        setters.put(Character.toLowerCase(name.charAt(3)) + name.substring(4), method);
                    }
                }
                CACHE.put(clazz, setters);
            }
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                Method setter = setters.get(String.valueOf(entry.getKey()));
                // properties the model lacks are left out
                if (setter != null) {
                    setter.invoke(model, entry.getValue());
                }
            }
            return model;
        } catch (Exception e) {
            throw new DatabaseException("Could not deserialize object: " + e);
        }
    }
}
