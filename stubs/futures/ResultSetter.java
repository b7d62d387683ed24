// Stand-in for Firebase's future completer: sets a value or a failure.
package futures;

public interface ResultSetter {
    void set(Object value);

    void setException(Throwable t);
}
