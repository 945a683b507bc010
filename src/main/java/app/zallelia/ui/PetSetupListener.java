/*
 * Callbacks a SettingUpYourCollarFragment reports to: moving to the next or previous step, pairing
 * a collar for a pet, and finishing setup.
 */
package app.zallelia.ui;

import net.rensatix.platform.data.models.gpsb.PsGpsbPetCollar;
import net.rensatix.platform.data.models.pet.PsModelPet;

public interface PetSetupListener {
    void onCollarPaired(SettingUpYourCollarFragment fragment, PsGpsbPetCollar petCollar, PsModelPet pet);

    void onFinished();

    void onNextStep(SettingUpYourCollarFragment fragment);

    void onPreviousStep(SettingUpYourCollarFragment fragment);
}
