/*
 * Turns BLE scan results into PsBleDevice values and maps those devices onto other models.
 * toPsDevice first tries to match the advertised name against each DeviceModel prefix. When no
 * prefix matches, it parses the scan record as beacon data and matches on its product type. The
 * chosen DeviceModel is then translated into a PsProductType. The other functions read an existing
 * PsBleDevice: isChargingBase and toCollarType branch on its product type, while the two model
 * builders copy its address, name and signal strength.
 */
package net.rensatix.platform.data.models.rensatix;

import app.cradle.state.GpsLteBleCradleModel;

import com.polidea.rxandroidble3.scan.ScanResult;

import java.util.Iterator;

import net.rensatix.platform.data.models.PsProductType;
import net.rensatix.platform.data.models.lte.PsLteCollarType;

import beacon.BeaconParser;

import devices.DeviceItem;

import device.BeaconData;

import device.DeviceModel;

import strings.StringChecks;

public final class PsBleDeviceKt {
    /**
     * True only for the GPSLTE and GPSLTE_2_BASE product types; every other type, including the
     * collar types, gives false.
     */
    public static final boolean isChargingBase(PsBleDevice psBleDevice) {
        return psBleDevice.getProductType() == PsProductType.GPSLTE || psBleDevice.getProductType() == PsProductType.GPSLTE_2_BASE;
    }

    public static final PsLteCollarType toCollarType(PsBleDevice psBleDevice) {
        PsProductType productType;
        if (psBleDevice != null) {
            productType = psBleDevice.getProductType();
        } else {
            productType = null;
        }
        // A null device reaches this check with a null product type, so it and every type other
        // than GPSLTE_2_COLLAR map to LTE_COLLAR.
        if (productType == PsProductType.GPSLTE_2_COLLAR) {
            return PsLteCollarType.LTE_2_COLLAR;
        }
        return PsLteCollarType.LTE_COLLAR;
    }

    public static final GpsLteBleCradleModel toCradleModel(PsBleDevice psBleDevice) {
        // Passes the same fields as toGpsbModel, plus the product type as the last argument.
        return new GpsLteBleCradleModel(psBleDevice.getMacAddress(), psBleDevice.getBleDeviceName(), psBleDevice.getBleRssi(), null, null, true, psBleDevice.getProductType());
    }

    public static final DeviceItem toGpsbModel(PsBleDevice psBleDevice) {
        return new DeviceItem(psBleDevice.getMacAddress(), psBleDevice.getBleDeviceName(), psBleDevice.getBleRssi(), null, null, true);
    }

    public static final PsBleDevice toPsDevice(ScanResult scanResult) {
        BeaconData beaconData = null;
        Iterator it = DeviceModel.getEntries().iterator();
        Object match;
        // Linear search in DeviceModel entry order: the first entry whose prefix starts the device
        // name wins, and a device with no name never matches here.
        while (true) {
            if (!it.hasNext()) {
                match = null;
                break;
            }
            match = it.next();
            String name = scanResult.getBleDevice().getName();
            if (name != null && StringChecks.startsWith(name, ((DeviceModel) match).getPrefix(), false)) {
                break;
            }
        }
        DeviceModel deviceModel = (DeviceModel) match;
        // No name prefix matched: look up the product type from the advertised scan record
        if (deviceModel == null) {
            // Scan records shorter than 30 bytes are not parsed and leave the model null, so
            // toPsDevice returns null.
            if (scanResult.getScanRecord().getBytes().length < 30) {
                deviceModel = null;
            } else {
                try {
                    // Any exception from the parser is swallowed and treated like a null result.
                    beaconData = BeaconParser.parse(scanResult);
                } catch (Exception ignored) {
                }
                if (beaconData == null) {
                    deviceModel = null;
                } else {
                    Iterator it2 = DeviceModel.getEntries().iterator();
                    Object productMatch;
                    // A second search, also in entry order, compares each model's nullable product
                    // type with the one parsed from the beacon; models without a product type are
                    // skipped.
                    while (true) {
                        if (!it2.hasNext()) {
                            productMatch = null;
                            break;
                        }
                        productMatch = it2.next();
                        Integer productType = ((DeviceModel) productMatch).getProductType();
                        if (productType != null && productType.intValue() == beaconData.productType) {
                            break;
                        }
                    }
                    deviceModel = (DeviceModel) productMatch;
                }
            }
        }
        if (deviceModel == null) {
            return null;
        }
        PsProductType psProductType;
        // Only five DeviceModel constants map to a PsProductType; any other match still ends in a
        // null return.
        switch (deviceModel) {
            case GPSBASIC:
                psProductType = PsProductType.GPSBASIC;
                break;
            case GPSLTE:
                psProductType = PsProductType.GPSLTE;
                break;
            case GPSLTECOLLAR:
                psProductType = PsProductType.GPSLTE_COLLAR;
                break;
            case GPS_LTE_2_BASE:
                psProductType = PsProductType.GPSLTE_2_BASE;
                break;
            case GPS_LTE_2_COLLAR:
                psProductType = PsProductType.GPSLTE_2_COLLAR;
                break;
            default:
                psProductType = null;
                break;
        }
        if (psProductType == null) {
            return null;
        }
        String macAddress = scanResult.getBleDevice().getMacAddress();
        return new PsBleDevice(macAddress, scanResult.getBleDevice().getName(), scanResult.getRssi(), psProductType);
    }
}
