/*
 * Returns five strings supplied by a native library, through one shared instance.
 */
package net.rensatix.platform.bleProvisioner.lib.utils.encryption;

public final class PsKeys {
    public static final PsKeys instance = new PsKeys();

    static {
        // Runs when the class is first used; if loading fails, System.loadLibrary throws
        // UnsatisfiedLinkError.
        System.loadLibrary("ps-ble-provisioner-native-lib");
    }

    public final native String getCollarDataTransferService();
    public final native String getCollarDeviceInfoService();
    public final native String getCollarDeviceNameCharacteristic();
    public final native String getCollarNotifyCharacteristic();
    public final native String getCollarWriteCharacteristic();
}
