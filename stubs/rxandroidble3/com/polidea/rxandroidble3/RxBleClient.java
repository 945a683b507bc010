// Replacement for RxAndroidBle 3's RxBleClient (the library is not served): entry point that hands
// out RxBleDevice objects and runs BLE scans on Android's BluetoothAdapter/BluetoothLeScanner.
package com.polidea.rxandroidble3;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.content.Context;

import com.polidea.rxandroidble3.scan.ScanFilter;
import com.polidea.rxandroidble3.scan.ScanResult;
import com.polidea.rxandroidble3.scan.ScanSettings;

import io.reactivex.rxjava3.core.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RxBleClient {
    private static volatile LogOptions logOptions = new LogOptions.Builder().build();

    private final Context context;
    private final Map<String, RxBleDevice> devices = new HashMap<>();

    protected RxBleClient(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static RxBleClient create(Context context) {
        return new RxBleClient(context);
    }

    public static void updateLogOptions(LogOptions options) {
        // Each call replaces all earlier options, so a setting left unset becomes null here;
        // RxAndroidBle instead merges the new options into the earlier ones and keeps the values
        // that were not set.
        logOptions = options;
    }

    /** Hands a message to the logger set through updateLogOptions, if its level is enabled. */
    public static void log(int level, String message) {
        LogOptions options = logOptions;
        if (options.logger != null && options.logLevel != null && level >= options.logLevel) {
            options.logger.log(level, "RxBle", message);
        }
    }

    public static boolean logsAttributeValuesEnabled() {
        return Boolean.TRUE.equals(logOptions.shouldLogAttributeValues);
    }

    BluetoothAdapter adapter() {
        BluetoothManager manager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
        return manager != null ? manager.getAdapter() : BluetoothAdapter.getDefaultAdapter();
    }

    /** The same device object is returned for the same address; a malformed address throws IllegalArgumentException. */
    public RxBleDevice getBleDevice(String macAddress) {
        String address = macAddress.toUpperCase(java.util.Locale.ROOT);
        if (!BluetoothAdapter.checkBluetoothAddress(address)) {
            throw new IllegalArgumentException("Invalid MAC address: " + macAddress);
        }
        synchronized (devices) {
            RxBleDevice device = devices.get(address);
            if (device == null) {
                BluetoothAdapter adapter = adapter();
                if (adapter == null) {
                    throw new IllegalStateException("Bluetooth is not available");
                }
                device = new RxBleDevice(context, adapter.getRemoteDevice(address));
                devices.put(address, device);
            }
            return device;
        }
    }

    /** Scans while subscribed; each advertisement that passes the filters is emitted. */
    public Observable<ScanResult> scanBleDevices(ScanSettings settings, ScanFilter... filters) {
        return Observable.create(emitter -> {
            BluetoothAdapter adapter = adapter();
            BluetoothLeScanner scanner = adapter != null && adapter.isEnabled() ? adapter.getBluetoothLeScanner() : null;
            if (scanner == null) {
                // A missing or disabled adapter fails with IllegalStateException in this stub,
                // where RxAndroidBle fails the scan with BleScanException.
                emitter.tryOnError(new IllegalStateException("Bluetooth is not enabled"));
                return;
            }
            ScanCallback callback = new ScanCallback() {
                @Override
                public void onScanResult(int callbackType, android.bluetooth.le.ScanResult result) {
                    emitter.onNext(toScanResult(result));
                }

                @Override
                public void onBatchScanResults(List<android.bluetooth.le.ScanResult> results) {
                    for (android.bluetooth.le.ScanResult result : results) {
                        emitter.onNext(toScanResult(result));
                    }
                }

                @Override
                public void onScanFailed(int errorCode) {
                    // A failed scan gives IllegalStateException carrying only the Android error
                    // code; RxAndroidBle reports it as BleScanException.
                    emitter.tryOnError(new IllegalStateException("BLE scan failed with error " + errorCode));
                }
            };
            List<android.bluetooth.le.ScanFilter> androidFilters = new ArrayList<>();
            for (ScanFilter filter : filters) {
                androidFilters.add(filter.filter);
            }
            // No filters scans for every device (an empty list would match none on some stacks).
            scanner.startScan(androidFilters.isEmpty() ? null : androidFilters, settings.settings, callback);
            emitter.setCancellable(() -> scanner.stopScan(callback));
        });
    }

    ScanResult toScanResult(android.bluetooth.le.ScanResult result) {
        RxBleDevice device = getBleDevice(result.getDevice().getAddress());
        if (Boolean.TRUE.equals(logOptions.shouldLogScannedPeripherals)) {
            log(android.util.Log.VERBOSE, "Scanned " + device.getMacAddress() + " rssi " + result.getRssi());
        }
        return new ScanResult(device, result);
    }
}
