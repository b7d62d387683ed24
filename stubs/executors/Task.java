// Stand-in for Firebase's delegating scheduled future: a call scheduled for later whose outcome
// goes to its sink.
package executors;

public final class Task {
    public final TaskCompletionSink sink = new TaskCompletionSink();
}
