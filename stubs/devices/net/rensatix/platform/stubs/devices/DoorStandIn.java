/*
 * Stand-in for the smart door (prisano / CSD) near the phone: advertises a name beginning "02" with
 * service 8a7f1168-...-ff00 and is put on Wi-Fi over BLE as WifiProvisioningDevice describes. It tells
 * its provisioning url its size too (productVariant: MEDIUM or LARGE, PsCSDProductVariant's values),
 * which the backend keeps in the door's reported shadow.
 */
package net.rensatix.platform.stubs.devices;

public class DoorStandIn extends WifiProvisioningDevice {
    /** The door's size as it reports it. */
    public volatile String variant = "MEDIUM";

    public DoorStandIn(String serial, String address, String firmware) {
        super("02" + serial, address, firmware);
    }

    @Override
    protected com.google.gson.JsonObject provisioningCall() {
        com.google.gson.JsonObject body = super.provisioningCall();
        body.addProperty("productVariant", variant);
        return body;
    }

    /** The n-th door of the start command's setting: its own address and serial. */
    static DoorStandIn nth(int n) {
        return (DoorStandIn) new DoorStandIn(String.format("DOOR%04d", n), String.format("02:D0:00:00:00:%02X", n), "1.0." + n)
                .network("Home", "home-password", -50);
    }
}
