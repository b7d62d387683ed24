/*
 * Returns the throwable held by a Failure, or null for any other value, including null.
 */
package app.functional;

import java.io.Serializable;

public abstract class Result implements Serializable {
    public static final Throwable exceptionOrNull(Object obj) {
        Throwable th;
        if (obj instanceof Failure) {
            th = ((Failure) obj).exception;
        } else {
            th = null;
        }
        return th;
    }
}
