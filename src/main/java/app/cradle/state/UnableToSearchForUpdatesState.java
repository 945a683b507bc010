/*
 * Singleton update state for when no update check can be made; it has no data.
 */
package app.cradle.state;

public final class UnableToSearchForUpdatesState implements UpdateState {
    /**
     * The shared instance; equality is by type, so any other instance still compares equal.
     */
    public static final UnableToSearchForUpdatesState instance = new UnableToSearchForUpdatesState();

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        return o instanceof UnableToSearchForUpdatesState;
    }

    @Override
    public final int hashCode() {
        // A constant hash is consistent with equals, because all instances are equal.
        return -1588533320;
    }

    @Override
    public final String toString() {
        return "UnableToSearchForUpdates";
    }
}
