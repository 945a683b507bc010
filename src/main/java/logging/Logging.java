package logging;

import app.logging.Forest;
import app.logging.TreeBroadcaster;

/** The app's log broadcaster (Forest.broadcaster) under the name some compiled callers use. */
public final class Logging {
    public static final TreeBroadcaster broadcaster = Forest.broadcaster;

    private Logging() {
    }
}
