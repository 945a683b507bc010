/*
 * Constants for the BelneLix product: its single device model list, its product type and the feed
 * amount choices.
 */
package app.navigation;

import app.util3.CollectionsHelper;

import java.util.ArrayList;

import net.rensatix.platform.data.models.PsProductType;

import device.DeviceModel;

public abstract class BelneLixSettings {
    public static final ArrayList belneLixTypes = CollectionsHelper.createArrayList(new DeviceModel[]{DeviceModel.BELNELIX});
    public static final PsProductType belneLixProductType = PsProductType.BELNELIX;
    /**
     * Six amounts held as strings, from 5 to 30 in steps of 5, in ascending order.
     */
    public static final String[] feedAmounts = {"5", "10", "15", "20", "25", "30"};
}
