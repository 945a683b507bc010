/*
 * Groups GPS LTE devices into base and collar sets: a device model list for each, the single base
 * product type, and a list of the two collar product types.
 */
package app.navigation;

import app.util3.CollectionsHelper;

import java.util.ArrayList;
import java.util.List;

import net.rensatix.platform.data.models.PsProductType;

import device.DeviceModel;

public abstract class GpsLteProducts {
    /**
     * Base models only; collar models are in gpsLteCollarTypes, so a check that needs both must
     * look in each list.
     */
    public static final ArrayList gpsLteTypes = CollectionsHelper.createArrayList(new DeviceModel[]{DeviceModel.GPSLTE, DeviceModel.GPS_LTE_2_BASE});
    public static final ArrayList gpsLteCollarTypes = CollectionsHelper.createArrayList(new DeviceModel[]{DeviceModel.GPSLTECOLLAR, DeviceModel.IFB_GPS_LTE_COLLAR, DeviceModel.GPS_LTE_2_COLLAR});
    public static final PsProductType gpsLteProductType = PsProductType.GPSLTE;
    public static final List gpsLteCollarProductTypes = CollectionsHelper.listOfItems(new PsProductType[]{PsProductType.GPSLTE_COLLAR, PsProductType.GPSLTE_2_COLLAR});
}
