// Stand-in for Play services' OnSuccessListener.
package app.tasks;

public interface SuccessListener {
    void onSuccess(Object result);
}
