// Stand-in for Firebase's injected provider: gives its value on request.
package inject;

public interface ResultHolder {
    Object get();
}
