/*
 * Holds only the injected door repository, with no behaviour beyond its constructor.
 */
package net.rensatix.platform.viewmodels.prirobex.settings;

import net.rensatix.platform.viewmodels.PsBaseViewModel;

import app.devices.DoorRepository;

public final class PsCSDDoorWifiViewModel extends PsBaseViewModel {
    public final DoorRepository csdRepository;

    public PsCSDDoorWifiViewModel(DoorRepository csdRepository) {
        this.csdRepository = csdRepository;
    }
}
