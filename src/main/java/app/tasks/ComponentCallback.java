package app.tasks;

/**
 * Receives the exception a background component reports (CallbackDispatcher drops it).
 */
public interface ComponentCallback {
    void onException(Exception exception);
}
