// Stand-in for Firebase Cloud Messaging's work that yields one value for a task.
package messaging;

public interface ValueSupplier {
    Object supply() throws Exception;
}
