/*
 * Reads the collar service and characteristic identifier strings once, when the class is first
 * loaded, from the PsKeys singleton and keeps three of them in static fields.
 */
package ble4;

import net.rensatix.platform.bleProvisioner.lib.utils.encryption.PsKeys;

public abstract class BleConstants {
    public static final String dataTransferService;
    public static final String notifyCharacteristic;
    public static final String writeCharacteristic;

    static {
        PsKeys psKeys = PsKeys.instance;
        dataTransferService = psKeys.getCollarDataTransferService();
        psKeys.getCollarDeviceInfoService();
        writeCharacteristic = psKeys.getCollarWriteCharacteristic();
        notifyCharacteristic = psKeys.getCollarNotifyCharacteristic();
        psKeys.getCollarDeviceNameCharacteristic();
    }


}
