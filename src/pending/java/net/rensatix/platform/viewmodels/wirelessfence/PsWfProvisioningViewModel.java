package net.rensatix.platform.viewmodels.wirelessfence;

import net.rensatix.platform.viewmodels.belnelix.PsProductViewModel;

import repo.PsProvisioningRepo;

/**
 * Adds nothing to PsProductViewModel; the repo is passed straight through.
 */
public final class PsWfProvisioningViewModel extends PsProductViewModel {
    public PsWfProvisioningViewModel(PsProvisioningRepo psProvisioningRepo) {
        super(psProvisioningRepo);
    }
}
