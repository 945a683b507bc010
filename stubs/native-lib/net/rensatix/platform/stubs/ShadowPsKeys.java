/*
 * Stand-in for the LTE BLE native library "ps-ble-provisioner-native-lib" (not in the tree), for runs
 * under Robolectric: each service and characteristic id is a UUID that StandInKeys derives from the
 * getter's name (or the setting rensatix.keys.<getter>), the ids the BLE stand-in serves.
 */
package net.rensatix.platform.stubs;

import net.rensatix.platform.bleProvisioner.lib.utils.encryption.PsKeys;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(PsKeys.class)
public class ShadowPsKeys {

    @Implementation
    protected String getCollarDataTransferService() {
        return StandInKeys.uuid("getCollarDataTransferService");
    }

    @Implementation
    protected String getCollarDeviceInfoService() {
        return StandInKeys.uuid("getCollarDeviceInfoService");
    }

    @Implementation
    protected String getCollarDeviceNameCharacteristic() {
        return StandInKeys.uuid("getCollarDeviceNameCharacteristic");
    }

    @Implementation
    protected String getCollarNotifyCharacteristic() {
        return StandInKeys.uuid("getCollarNotifyCharacteristic");
    }

    @Implementation
    protected String getCollarWriteCharacteristic() {
        return StandInKeys.uuid("getCollarWriteCharacteristic");
    }
}
