package app.util;

/**
 * Position of a change code (1 added, 2 changed, 3 removed, 4 moved) among the change types;
 * -1 for any other code.
 */
public final class ChangeTypes {
    private ChangeTypes() {
    }

    public static int indexOf(int code) {
        return code >= 1 && code <= 4 ? code - 1 : -1;
    }
}
