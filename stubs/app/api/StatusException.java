// Stand-in for Play services' ApiException: a failure with its status code.
package app.api;

public class StatusException extends Exception {
    /** A status code. */
    public static final class Status {
        public final int code;

        public Status(int code) {
            this.code = code;
        }
    }

    public final Status status;

    public StatusException(Status status) {
        super(String.valueOf(status.code));
        this.status = status;
    }
}
