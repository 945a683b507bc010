package app.util3;

import androidx.camera.core.Logger;

/** CameraX's tagged logger in the form the camera code calls it. */
public final class DebugLog {
    private DebugLog() {
    }

    public static boolean isDebugEnabled(String tag) {
        return Logger.isDebugEnabled(tag);
    }

    public static void debug(String tag, String message) {
        Logger.d(tag, message);
    }

    public static void warn(String tag, String message) {
        Logger.w(tag, message);
    }
}
