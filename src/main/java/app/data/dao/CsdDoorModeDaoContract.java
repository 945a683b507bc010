/*
 * Contract for inserting a standard override and deleting rows by thing name, with a shared
 * companion constant.
 */
package app.data.dao;

import net.rensatix.platform.data.models.prirobex.PsCSDStandardOverride;

public interface CsdDoorModeDaoContract {
    CsdDoorModeDaoContractCompanion Companion = CsdDoorModeDaoContractCompanion.instance;

    void insert(PsCSDStandardOverride override);

    void deleteByThingName(String thingName);
}
