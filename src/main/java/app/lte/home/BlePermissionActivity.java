/*
 * Base for screens that check location permission and location services before BLE work, reaching
 * its host through the attached context. Subclasses override the no-op hooks, and
 * ensureBlePermissions calls onPermissionsReady only when both checks pass.
 */
package app.lte.home;

import kotlin.jvm.internal.Intrinsics;

import app.util3.CsdUtilsKt;
import app.util3.AppUtilsKt;

import android.content.Context;

import viewmodel.base.ViewModelBase;

import app.ui.common.LauncherHost;
import app.ui.common.AppContextHolder;

public abstract class BlePermissionActivity extends ViewModelBase {
    public AppContextHolder permissionCallback;
    public LauncherHost blePermissionProvider;

    public String getBleTitle(Context context) {
        return null;
    }

    public boolean requiresBleScan() {
        return false;
    }

    /**
     * Marks the activity busy first, so a permission request or a dismissal leaves it busy; busy
     * is cleared again only on the path that reaches onPermissionsReady.
     */
    public final void ensureBlePermissions() {
        CsdUtilsKt.clearActivityBusy(this);
        CsdUtilsKt.setActivityBusy(this, true);
        if (!AppUtilsKt.isFragmentFineLocationGranted(this)) {
            LauncherHost callback = getBlePermissionProvider();
            callback.getCallbacks().request(new BlePermissionCallback(this, 1), new BlePermissionCallback(this, 2), new BlePermissionCallback(this, 3));
            return;
        }
        if (!CsdUtilsKt.isFragmentLocationEnabled(this)) {
            getBlePermissionProvider().dismiss();
            return;
        }
        CsdUtilsKt.clearActivityBusy(this);
        onPermissionsReady();
    }


    /**
     * Throws Kotlin's uninitialized-property exception when onAttach has not run yet, so the null
     * return is never reached.
     */
    public final LauncherHost getBlePermissionProvider() {
        LauncherHost host = blePermissionProvider;
        if (host != null) {
            return host;
        }
        Intrinsics.throwUninitializedPropertyAccessException("blePermissionProvider");
        return null;
    }

    public boolean isRationaleRequired() {
        return false;
    }

    public void onBlePermissionsGranted() {
    }

    public void onBlePermissionsDenied() {
    }

    public void onBleStateChanged() {
    }

    public void onPermissionsReady() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The context must implement both AppContextHolder and LauncherHost, or these casts throw
        // ClassCastException.
        permissionCallback = (AppContextHolder) context;
        blePermissionProvider = (LauncherHost) context;
    }
}
