package net.rensatix.platform.viewmodels.prirobex.settings;

import net.rensatix.platform.viewmodels.PsBaseViewModel;

import repositories.CsdRepository;

/**
 * Only holds the door repository and adds no state of its own.
 */
public final class PsCSDDoorWifiViewModel extends PsBaseViewModel {
    public final CsdRepository csdRepository;

    public PsCSDDoorWifiViewModel(CsdRepository csdRepository) {
        this.csdRepository = csdRepository;
    }
}
