/*
 * Static one-line wrappers around Android platform builders and constructors. They cover
 * StrictMode unbuffered-I/O detection, JobInfo battery and storage constraints, notification
 * channels, a BLE GATT connection and camera output configurations. Each method forwards its
 * arguments straight to the framework and adds fixed values where needed, so the class keeps no
 * state and needs no call order.
 */
package app.factory;

import android.app.NotificationChannel;
import android.app.job.JobInfo;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.content.Context;
import android.hardware.camera2.params.OutputConfiguration;
import android.os.StrictMode;
import android.util.Size;

import app.bluetooth.GattCallbackHandler;

public abstract class NotificationHelper {
    public static void enableUnbufferedIoDetection(StrictMode.ThreadPolicy.Builder builder) {
        builder.detectUnbufferedIo();
    }

    public static void requireBatteryNotLow(JobInfo.Builder builder, boolean z) {
        builder.setRequiresBatteryNotLow(z);
    }

    public static void requireStorageNotLow(JobInfo.Builder builder, boolean z) {
        builder.setRequiresStorageNotLow(z);
    }

    public static NotificationChannel createChannel(String channelId, String channelName) {
        // Importance 3 is NotificationManager.IMPORTANCE_DEFAULT, so channels made here may make
        // sound but do not pop up on screen.
        return new NotificationChannel(channelId, channelName, 3);
    }

    public static NotificationChannel createCollarChannel() {
        // Importance 2 is IMPORTANCE_LOW, so this fixed channel posts silently.
        return new NotificationChannel("LTE_COLLAR_CONNECTION_CHANNEL_ID", "LTE Collar Connection Channel", 2);
    }

    public static BluetoothGatt connectGatt(BluetoothDevice device, Context context, GattCallbackHandler gattCallbackHandler, int i) {
        // autoConnect false asks for a direct connection, transport 2 is
        // BluetoothDevice.TRANSPORT_LE, and i is passed through as the PHY mask.
        return device.connectGatt(context, false, gattCallbackHandler, 2, i);
    }

    public static OutputConfiguration createOutputConfiguration(Size size, Class klass) {
        return new OutputConfiguration(size, klass);
    }

    public static void reset() {
    }
}
