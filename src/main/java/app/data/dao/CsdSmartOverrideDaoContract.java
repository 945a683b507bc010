/*
 * Contract for inserting a smart override and updating an access state, plus a shared companion
 * constant.
 */
package app.data.dao;

import net.rensatix.platform.data.models.prirobex.PsCSDSmartOverride;

public interface CsdSmartOverrideDaoContract {
    CsdSmartOverrideDaoContractCompanion Companion = CsdSmartOverrideDaoContractCompanion.instance;

    void insertSmartOverride(PsCSDSmartOverride override);

    void updateAccessState(String accessState);
}
