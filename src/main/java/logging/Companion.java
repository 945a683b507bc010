package logging;

import app.logging.Forest;
import app.logging.TreeBroadcaster;

/** Timber's Forest companion under the name some compiled callers use. */
public final class Companion {
    public static final TreeBroadcaster forest = Forest.broadcaster;

    private Companion() {
    }
}
