package wrapper;

/**
 * A step of the map fragment's lifecycle queued until the map exists; [getLevel] is the lifecycle
 * level it belongs to.
 */
public interface PendingAction {
    void run();

    int getLevel();
}
