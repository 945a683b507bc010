package logging;

import app.logging.Forest;
import app.logging.TreeBroadcaster;

/** The app's log (Timber's forest) under the name the activity-result callbacks use: AppLog.tree.log(message). */
public final class AppLog {
    public static final TreeBroadcaster tree = Forest.broadcaster;

    private AppLog() {
    }
}
