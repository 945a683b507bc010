package com.google.crypto.tink.internal;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.graphics.PointF;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.activity.result.ActivityResultLauncher;
import androidx.core.location.LocationManagerCompat;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

import app.util3.AppUtilsKt;
import kotlin.jvm.functions.Function0;

/**
 * Platform helpers the compiled callers reach under this one short name: the Android 12 (S) check (r),
 * the app's system settings (s), the Bluetooth enable request (v), a state check (h), an int from bytes
 * (x little-endian, y big-endian) and a fence's vertices (A).
 */
public final class w_2 {
    private w_2() {
    }

    /** Android 12 (API 31) and later, where Bluetooth needs its own runtime permissions. */
    public static boolean r() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.S;
    }

    /** Opens this app's page in the system settings, where denied permissions can be granted. */
    public static void s(Activity activity) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity.getPackageName(), null));
        activity.startActivity(intent);
    }

    /**
     * Runs onReady once the phone can talk to a device: with Bluetooth off, the launcher asks to turn it
     * on; below Android 12, where scanning needs location, with location off it opens the location
     * settings. The caller runs this again from the launcher's result.
     */
    public static void v(Context context, ActivityResultLauncher launcher, Function0<?> onReady) {
        if (!AppUtilsKt.isBluetoothEnabled(context)) {
            launcher.launch(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE));
            return;
        }
        if (!r()) {
            LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            if (locationManager != null && !LocationManagerCompat.isLocationEnabled(locationManager)) {
                launcher.launch(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                return;
            }
        }
        onReady.invoke();
    }

    public static void h(String message, boolean expression) {
        if (!expression) {
            throw new IllegalStateException(message);
        }
    }

    /** The bytes as an int, least significant byte first. */
    public static int x(List<Byte> bytes) {
        int value = 0;
        for (int i = bytes.size() - 1; i >= 0; i--) {
            value = (value << 8) | (bytes.get(i) & 0xFF);
        }
        return value;
    }

    /** The bytes as an int, most significant byte first. */
    public static int y(byte[] bytes) {
        int value = 0;
        for (byte b : bytes) {
            value = (value << 8) | (b & 0xFF);
        }
        return value;
    }

    /** The fence checks' vertices: one PointF(latitude, longitude) per LatLng, in order. */
    public static ArrayList<PointF> A(List<?> points) {
        ArrayList<PointF> vertices = new ArrayList<>(points.size());
        for (Object point : points) {
            LatLng latLng = (LatLng) point;
            vertices.add(new PointF((float) latLng.latitude, (float) latLng.longitude));
        }
        return vertices;
    }
}
