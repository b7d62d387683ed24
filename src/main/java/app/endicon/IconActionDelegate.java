package app.endicon;

/**
 * What a text field's end icon does when it is clicked.
 */
public interface IconActionDelegate {
    void onIconClicked();
}
