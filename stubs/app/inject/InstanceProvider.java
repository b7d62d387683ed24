// Stand-in for the dependency-injection provider of datatransport: makes an instance on request.
package app.inject;

public interface InstanceProvider {
    Object get();
}
