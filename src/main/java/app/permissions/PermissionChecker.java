/*
 * Works out the status of Android runtime permissions from the live grant check, the system's
 * show-rationale flag and two booleans stored per permission in SharedPreferences. One boolean
 * sits under the permission name and is set once a request result has been handled. The other sits
 * under LAST_STATE_ plus the name and holds the grant seen on the last check.
 * handlePermissionResult records a request outcome; getPermissionState and getPermissionStates
 * read the current status and refresh the last-seen grant. areAllGranted backs both paths and
 * skips permissions that PermissionFilter marks as not applicable.
 */
package app.permissions;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.activity.ComponentActivity;

import androidx.core.app.ActivityCompat;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * Tracks runtime permission states, remembering earlier requests and results in shared preferences.
 */
public final class PermissionChecker {

    @NotNull
    public final Context context;

    @NotNull
    public final SharedPreferences sharedPreferences;

    public PermissionChecker(@NotNull Context context, @NotNull SharedPreferences sharedPreferences) {
        this.context = context;
        this.sharedPreferences = sharedPreferences;
    }

    @NotNull
    public final PermissionStatus getPermissionState(Activity activity, String permission) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(permission, "permission");
        String lastStateKey = "LAST_STATE_".concat(permission);
        SharedPreferences prefs = this.sharedPreferences;
        boolean lastGranted = prefs.getBoolean(lastStateKey, false);
        boolean currentlyGranted = this.areAllGranted(permission);
        boolean showRationale = ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
        // If a grant seen last time is now gone and there is no rationale to show, the requested
        // flag is cleared, so the permission reports NOT_GRANTED below instead of
        // DENIED_PERMANENTLY; apply updates the in-memory values at once, so the read below
        // already sees the reset.
        if (lastGranted && !currentlyGranted && !showRationale) {
            SharedPreferences.Editor editor = prefs.edit();
            editor.putBoolean(permission, false);
            editor.apply();
        }

        // Stores the current grant so the next call can tell that a grant was withdrawn.
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("LAST_STATE_" + permission, currentlyGranted);
        editor.apply();
        // The order of checks matters: granted comes first; never requested gives NOT_GRANTED;
        // requested, not granted and no rationale gives DENIED_PERMANENTLY; requested with a
        // rationale shown gives DENIED.
        return this.areAllGranted(permission) ? PermissionStatus.GRANTED
                : !prefs.getBoolean(permission, false) ? PermissionStatus.NOT_GRANTED
                : !this.areAllGranted(permission) && !ActivityCompat.shouldShowRequestPermissionRationale(activity, permission) && prefs.getBoolean(permission, false) ? PermissionStatus.DENIED_PERMANENTLY
                : PermissionStatus.DENIED;
    }

    /**
     * Maps each permission to its status in list order, with the result presized to the input's
     * size; each lookup also writes that permission's stored booleans as a side effect.
     */
    @NotNull
    public final ArrayList getPermissionStates(@NotNull Activity activity, @NotNull List<String> permissions) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Iterable iterable = (Iterable) permissions;
        ArrayList states = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterable, 10));

        for (String permission : permissions) {
            states.add(this.getPermissionState(activity, permission));
        }

        return states;
    }

    /**
     * Returns false at the first applicable permission that isn't held, and true otherwise,
     * including when called with no arguments.
     */
    public final boolean areAllGranted(String... permissions) {
        for (String permission : permissions) {
            Intrinsics.checkNotNullParameter(permission, "permission");
            Function0 supplier = (Function0) PermissionFilter.permissionToStateMap.get(permission);
            // Comparing the supplier's result to FALSE means both a missing supplier (null) and a
            // true result fall through to the real check; only an explicit false skips the
            // permission.
            if (!Intrinsics.areEqual(supplier != null ? (Boolean) supplier.invoke() : null, Boolean.FALSE)) {
                // 0 is PackageManager.PERMISSION_GRANTED, so any other result means the permission
                // is not held.
                if (ContextCompat.checkSelfPermission(this.context, permission) != 0) {
                    return false;
                }
            }
        }

        return true;
    }

    /**
     * Marks the permission as requested and stores the grant, then classifies the result using the
     * requested flag read before that write. A first denial without a rationale gives NOT_GRANTED,
     * and a first denial with one gives DENIED. Any denial after an earlier request gives
     * DENIED_PERMANENTLY, whatever the rationale flag.
     */
    public final PermissionStatus handlePermissionResult(@NotNull String permission, boolean granted, @NotNull ComponentActivity activity) {
        Intrinsics.checkNotNullParameter(permission, "permission");
        boolean showRationale = ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
        SharedPreferences prefs = this.sharedPreferences;
        // This must be read before the write below, which sets it to true for every later call.
        boolean wasRequested = prefs.getBoolean(permission, false);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(permission, true);
        editor.apply();
        SharedPreferences.Editor editor2 = prefs.edit();
        editor2.putBoolean("LAST_STATE_" + permission, granted);
        editor2.apply();
        return granted ? PermissionStatus.GRANTED
                : !showRationale && !wasRequested ? PermissionStatus.NOT_GRANTED
                : showRationale && !wasRequested ? PermissionStatus.DENIED
                : PermissionStatus.DENIED_PERMANENTLY;
    }
}
