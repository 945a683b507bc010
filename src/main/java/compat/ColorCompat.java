/*
 * Passes colour, colour-state-list, permission and main-executor look-ups straight to
 * ContextCompat, and holds one lock object that its callers share under two names.
 */
package compat;

import android.content.Context;
import android.content.res.ColorStateList;

import androidx.core.content.ContextCompat;

import java.util.concurrent.Executor;

/**
 * ContextCompat's colour, permission and executor look-ups, and the lock its callers share.
 */
public final class ColorCompat {
    public static final Object LOCK = new Object();
    /**
     * Refers to the same object as LOCK, so synchronizing on either name excludes holders of the
     * other.
     */
    public static final Object lock = LOCK;

    private ColorCompat() {
    }

    public static int getColor(Context context, int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }

    public static int resolveColor(Context context, int colorRes) {
        // Gives exactly what getColor gives.
        return getColor(context, colorRes);
    }

    public static ColorStateList getColorStateList(Context context, int colorRes) {
        return ContextCompat.getColorStateList(context, colorRes);
    }

    public static int checkSelfPermission(Context context, String permission) {
        // Answers PackageManager.PERMISSION_GRANTED or PERMISSION_DENIED.
        return ContextCompat.checkSelfPermission(context, permission);
    }

    public static Executor getMainExecutor(Context context) {
        return ContextCompat.getMainExecutor(context);
    }
}
