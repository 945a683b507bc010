/*
 * Stand-in for the litter box (belnelix / Scf) near the phone: advertises a name beginning "00" (the
 * BELNELIX prefix of the app's DeviceModel) with service 8a7f1168-...-ff00, and is put on Wi-Fi over
 * BLE as WifiProvisioningDevice describes (the app's litter box set-up uses the same provisioning code).
 */
package net.rensatix.platform.stubs.devices;

public class LitterBoxStandIn extends WifiProvisioningDevice {

    public LitterBoxStandIn(String serial, String address, String firmware) {
        super("00" + serial, address, firmware);
        cloudDelayMillis = 2000; // it reaches the cloud a while after joining (the app then waits on the live channel)
    }
}
