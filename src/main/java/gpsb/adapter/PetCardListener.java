/*
 * Callbacks the pet list raises for taps on an add-pet card, a collar card or a pet card.
 */
package gpsb.adapter;

import net.rensatix.platform.data.models.gpsb.PsGpsbPetCollar;
import net.rensatix.platform.data.models.pet.PsModelPet;

public interface PetCardListener {
    void onAddPetClicked();

    void onCollarClicked(PsGpsbPetCollar collar);

    void onPetClicked(PsModelPet pet);
}
