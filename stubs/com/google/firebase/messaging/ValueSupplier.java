// Stand-in for Firebase Cloud Messaging's work that yields one value for a task.
package com.google.firebase.messaging;

public interface ValueSupplier {
    Object supply() throws Exception;
}
