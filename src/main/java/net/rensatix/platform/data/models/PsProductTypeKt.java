/*
 * Maps product types to DeviceModel values, either one at a time or for a whole list. The private
 * constants hold the product identifier strings, while the mapping itself switches on the enum.
 * Types without a DeviceModel counterpart map to null. The list form drops those, so its result
 * keeps input order but can be shorter than its input.
 */
package net.rensatix.platform.data.models;

import kotlin.jvm.internal.Intrinsics;

import device.DeviceModel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class PsProductTypeKt {
    private static final String PRODUCT_TYPE_GPSBASIC = "wirelessfence_1_gpsbasic";
    private static final String PRODUCT_TYPE_GPSLTE = "wirelessfence_1_gpsltecradle";
    private static final String PRODUCT_TYPE_GPSLTE_2_BASE = "wirelessfence_2_gpsltechargingbase";
    private static final String PRODUCT_TYPE_GPSLTE_2_COLLAR = "wirelessfence_2_gpsltecollar";
    private static final String PRODUCT_TYPE_GPSLTE_COLLAR = "wirelessfence_1_gpsltecollar";
    private static final String PRODUCT_TYPE_BELNELIX = "belnelix2";
    private static final String PRODUCT_TYPE_TORSAVO = "torsavo";
    private static final String PRODUCT_TYPE_FENBENO = "fenbeno";
    private static final String PRODUCT_TYPE_PRISANO = "prisano";
    private static final String PRODUCT_TYPE_SELRETRA = "selretra";
    private static final String PRODUCT_TYPE_PELVETEC = "pelvetec";
    private static final String PRODUCT_TYPE_UNKNOWN = "unknown";

    /**
     * The null check reports the parameter under the name "<this>". Only the eight types listed
     * below have a DeviceModel, and the names do not always match, e.g. GPSLTE_COLLAR maps to
     * GPSLTECOLLAR.
     */
    public static final DeviceModel toBleType(PsProductType psProductType) {
        Intrinsics.checkNotNullParameter(psProductType, "<this>");
        switch (psProductType) {
            case GPSLTE:
                return DeviceModel.GPSLTE;
            case GPSBASIC:
                return DeviceModel.GPSBASIC;
            case BELNELIX:
                return DeviceModel.BELNELIX;
            case PRISANO:
                return DeviceModel.PRISANO;
            case GPSLTE_COLLAR:
                return DeviceModel.GPSLTECOLLAR;
            case FENBENO:
                return DeviceModel.FENBENO;
            case GPSLTE_2_BASE:
                return DeviceModel.GPS_LTE_2_BASE;
            case GPSLTE_2_COLLAR:
                return DeviceModel.GPS_LTE_2_COLLAR;
            // Every other type, such as UNKNOWN, has no DeviceModel, so callers must handle null.
            default:
                return null;
        }
    }

    /**
     * Returns a new ArrayList. For input [GPSLTE, UNKNOWN, FENBENO] the result is
     * [DeviceModel.GPSLTE, DeviceModel.FENBENO], and an empty input gives an empty list.
     */
    public static final List<DeviceModel> toBleTypes(List<? extends PsProductType> list) {
        DeviceModel bleType;
        Intrinsics.checkNotNullParameter(list, "<this>");
        Iterable iterable = list;
        Collection<DeviceModel> destination = new ArrayList<>();
        for (Object element : iterable) {
            PsProductType it = (PsProductType) element;
            bleType = toBleType(it);
            DeviceModel deviceModel = bleType;
            // Skips types that toBleType mapped to null instead of storing null entries.
            if (deviceModel != null) {
                destination.add(deviceModel);
            }
        }
        return (List<DeviceModel>) destination;
    }
}
