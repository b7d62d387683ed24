// Stand-in for Play services' ApiException: a failure with its status code.
package app.api;

public class StatusException extends Exception {
    /** A status code with its message. */
    public static final class Status {
        public final int code;
        public final String message;

        public Status(int code, String message) {
            this.code = code;
            this.message = message;
        }
    }

    public final Status status;

    public StatusException(Status status) {
        super(status.code + ": " + status.message);
        this.status = status;
    }
}
