/*
 * Stand-in for the GPS fence (gpsb) base unit near the phone, over BLE: advertises a name beginning
 * "07" (DeviceModel.GPSBASIC's code) with service 8a7f1168-...-ff00 and is put on Wi-Fi over BLE as
 * WifiProvisioningDevice describes; it calls its provisioning url two seconds after joining its network,
 * as it reaches the cloud. Its reports on the live channel are stubs/iot's GpsbBaseUnitStandIn.
 */
package net.rensatix.platform.stubs.devices;

public class GpsbBaseUnitDevice extends WifiProvisioningDevice {

    public GpsbBaseUnitDevice(String serial, String address, String firmware) {
        super("07" + serial, address, firmware);
        cloudDelayMillis = 2000; // it reaches the cloud a while after joining (the app then waits on the live channel)
    }

    /** The n-th base unit of the start command's setting. */
    static GpsbBaseUnitDevice nth(int n) {
        return (GpsbBaseUnitDevice) new GpsbBaseUnitDevice(String.format("GPSB%04d", n), String.format("07:B0:00:00:00:%02X", n), "1.0." + n)
                .network("Home", "home-password", -50);
    }
}
