package net.rensatix.platform.viewmodels.wirelessfence;

import net.rensatix.platform.viewmodels.belnelix.PsProductViewModel;

import app.devices.ProvisioningUseCase;

/**
 * Adds nothing to PsProductViewModel; the repo is passed straight through.
 */
public final class PsWfProvisioningViewModel extends PsProductViewModel {
    public PsWfProvisioningViewModel(ProvisioningUseCase psProvisioningRepo) {
        super(psProvisioningRepo);
    }
}
