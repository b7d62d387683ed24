package app.view;

/** A host of menu items; invalidate asks for the menu to be built again. */
public interface MenuSupport {
    void invalidate();
}
