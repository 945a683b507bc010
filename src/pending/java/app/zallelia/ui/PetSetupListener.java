package app.zallelia.ui;

import net.rensatix.platform.data.models.gpsb.PsGpsbPetCollar;
import net.rensatix.platform.data.models.pet.PsModelPet;

/**
 * Pairing and step navigation callbacks raised by collar provisioning fragments.
 */
public interface PetSetupListener {
    void onCollarPaired(BaseCollarProvisioningFragment fragment, PsGpsbPetCollar petCollar, PsModelPet pet);

    void onFinished();

    void onNextStep(BaseCollarProvisioningFragment fragment);

    void onPreviousStep(BaseCollarProvisioningFragment fragment);
}
