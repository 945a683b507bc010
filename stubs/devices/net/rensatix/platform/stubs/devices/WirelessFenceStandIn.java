/*
 * Stand-in for the wireless fence near the phone: advertises "03FENCE-<serial>" with service
 * 8a7f1168-...-ff00 and is put on Wi-Fi over BLE as WifiProvisioningDevice describes.
 */
package net.rensatix.platform.stubs.devices;

public class WirelessFenceStandIn extends WifiProvisioningDevice {

    public WirelessFenceStandIn(String serial, String address, String firmware) {
        super("03FENCE-" + serial, address, firmware);
    }

    /** The n-th fence of the start command's setting. */
    static WirelessFenceStandIn nth(int n) {
        return (WirelessFenceStandIn) new WirelessFenceStandIn(String.format("%04d", n), String.format("03:F0:00:00:00:%02X", n), "1.0." + n)
                .network("Home", "home-password", -50);
    }
}
