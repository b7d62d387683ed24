package m4;

import kotlin.jvm.internal.Intrinsics;

/** Kotlin's null checks (Intrinsics) under the shrunk names the code calls. */
public final class e_2 {
    private e_2() {
    }

    /** Throws NullPointerException when the value is null. */
    public static void b(Object value) {
        Intrinsics.checkNotNull(value);
    }

    /** Throws NullPointerException naming the expression when its value is null. */
    public static void d(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }
}
