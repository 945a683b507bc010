package app.navigation;

import app.util3.CollectionsHelper;

import java.util.ArrayList;

import net.rensatix.platform.data.models.PsProductType;

import device.DeviceModel;

public abstract class BelneLix3Products {
    public static final PsProductType belneLix3ProductType = PsProductType.TORSAVO;
    /**
     * The product type is TORSAVO, but the device list holds the BELNELIX model, as
     * BelneLixSettings does.
     */
    public static final ArrayList belneLixTypes = CollectionsHelper.createArrayList(new DeviceModel[]{DeviceModel.BELNELIX});
}
