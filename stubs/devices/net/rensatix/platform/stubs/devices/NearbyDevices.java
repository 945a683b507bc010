/*
 * Part of the BLE device stand-ins (stubs/devices, test class path only): puts DeviceStandIns near
 * the phone with one call. Bluetooth is switched on, each device gets its name on Robolectric's
 * ShadowBluetoothDevice, its advertisement (scan record) goes to the phone's BluetoothLeScanner
 * (ShadowBluetoothLeScanner hands it to every scan whose filters match) and a connectGatt to it
 * opens a GattLink to the device. With no device given, Bluetooth is on and nothing answers a scan.
 * The start command puts devices near from the setting rensatix.devices.nearby (kinds, comma-separated).
 */
package net.rensatix.platform.stubs.devices;

import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.content.Context;
import android.os.SystemClock;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.IntFunction;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBluetoothDevice;

public final class NearbyDevices {
    /** Device kinds that the setting rensatix.devices.nearby names; each makes its n-th device. */
    static final Map<String, IntFunction<DeviceStandIn>> KINDS = new LinkedHashMap<>();

    static {
        KINDS.put("door", DoorStandIn::nth);
        KINDS.put("fence", WirelessFenceStandIn::nth);
        KINDS.put("gpsb", GpsbBaseUnitDevice::nth);
    }

    private NearbyDevices() {
    }

    /** Switches Bluetooth on and puts these devices in range of the phone. */
    public static void put(DeviceStandIn... devices) {
        Context context = RuntimeEnvironment.getApplication();
        BluetoothAdapter adapter = ((BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
        shadowOf(adapter).setEnabled(true);
        for (DeviceStandIn device : devices) {
            BluetoothDevice remote = adapter.getRemoteDevice(device.address);
            ShadowBluetoothDevice shadow = shadowOf(remote);
            shadow.setName(device.name);
            shadow.setGattConnectionInterceptor(gatt -> GattLink.open(device, gatt));
            ScanRecord record = ScanRecord.parseFromBytes(device.scanRecord());
            shadowOf(adapter.getBluetoothLeScanner()).addScanResult(
                    new ScanResult(remote, record, device.rssi, SystemClock.elapsedRealtimeNanos()));
        }
    }

    /** Puts the devices that the setting rensatix.devices.nearby names (for example "door,door"). */
    public static List<DeviceStandIn> putFromSetting() {
        List<DeviceStandIn> devices = new ArrayList<>();
        Map<String, Integer> counts = new LinkedHashMap<>();
        for (String kind : System.getProperty("rensatix.devices.nearby", "").split(",")) {
            if (kind.isBlank()) {
                continue;
            }
            IntFunction<DeviceStandIn> factory = KINDS.get(kind.trim());
            if (factory == null) {
                throw new IllegalArgumentException("No device kind " + kind + "; kinds: " + KINDS.keySet());
            }
            devices.add(factory.apply(counts.merge(kind.trim(), 1, Integer::sum)));
        }
        put(devices.toArray(new DeviceStandIn[0]));
        return devices;
    }
}
