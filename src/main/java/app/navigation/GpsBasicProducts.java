/*
 * Pairs the GPSBASIC product type with a list holding only the GPSBASIC device model, for code
 * that matches products to models.
 */
package app.navigation;

import app.util3.CollectionsHelper;

import java.util.ArrayList;

import net.rensatix.platform.data.models.PsProductType;

import device.DeviceModel;

public abstract class GpsBasicProducts {
    public static final PsProductType gpsBasicProductType = PsProductType.GPSBASIC;
    public static final ArrayList gpsBasicTypes = CollectionsHelper.createArrayList(new DeviceModel[]{DeviceModel.GPSBASIC});
}
