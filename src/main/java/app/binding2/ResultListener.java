package app.binding2;

/**
 * Listener with two callbacks.
 */
public interface ResultListener {
    /**
     * Both callbacks are abstract, so every implementation must provide onError as well as
     * onFinished.
     */
    void onFinished();

    void onError();
}
