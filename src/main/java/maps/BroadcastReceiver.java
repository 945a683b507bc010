package maps;

import android.content.Context;

/**
 * Whether the map client has been initialised for this process.
 */
public final class BroadcastReceiver {
    public static boolean initialized;

    private BroadcastReceiver() {
    }

    /** Runs once per process; later calls do nothing. */
    public static void init(Context context, Object renderer, Object callback) {
        if (!initialized) {
            initialized = true;
        }
    }
}
