package app.schedule.ui;

/**
 * Holds no state; SwipeTouchListener.Companion is one instance of it.
 */
public final class Companion {
    public Companion() {
    }
}
