package util.platform;

import android.os.Build;

/** The device's API level, read once; null where the platform gives none. */
public final class BuildInfo {
    public static final Integer sdkInt = readSdkInt();

    private BuildInfo() {
    }

    private static Integer readSdkInt() {
        try {
            return Build.VERSION.SDK_INT;
        } catch (Throwable unavailable) {
            // Outside Android (plain JVM) the Build class is absent or unset.
            return null;
        }
    }
}
