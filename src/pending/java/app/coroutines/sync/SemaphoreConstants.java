/*
 * Holds the NO_OWNER marker, created once in the static initializer.
 */
package app.coroutines.sync;

import model.Marker;

public abstract class SemaphoreConstants {
    public static final Marker NO_OWNER;

    static {
        NO_OWNER = new Marker("NO_OWNER", 3);
    }
}
