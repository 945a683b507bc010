package app.navigation;

import app.util3.CollectionsHelper;

import java.util.ArrayList;

import net.rensatix.platform.data.models.PsProductType;

import device.DeviceModel;

public abstract class PrisaNoProducts {
    /**
     * Shared, mutable ArrayList created with DeviceModel.PRISANO alone; a change to it is seen
     * by every user.
     */
    public static final ArrayList prisaNoTypes = CollectionsHelper.createArrayList(new DeviceModel[]{DeviceModel.PRISANO});
    public static final PsProductType prisaNoProductType = PsProductType.PRISANO;
}
