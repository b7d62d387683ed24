package Q;

import java.util.WeakHashMap;

/**
 * View helpers; a maps each view to the property animator made for it.
 */
public final class T_2 {
    public static WeakHashMap a = null;

    private T_2() {
    }
}
