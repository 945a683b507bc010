/*
 * Declares how a PsCSDProduct is inserted, looked up, deleted and observed by thing name, with the
 * CsdDoorDaoCompanion singleton exposed as Companion.
 */
package app.data.dao;

import app.db.room.DashboardLiveData;
import net.rensatix.platform.data.models.prirobex.PsCSDProduct;

public interface CsdDoorDao {
    /**
     * Exposes the singleton companion.
     */
    static final CsdDoorDaoCompanion Companion = CsdDoorDaoCompanion.INSTANCE;

    void insert(PsCSDProduct product);

    PsCSDProduct findByThingName(String thingName);

    void deleteByThingName(String thingName);

    DashboardLiveData<PsCSDProduct> observeProduct(String thingName);
}
