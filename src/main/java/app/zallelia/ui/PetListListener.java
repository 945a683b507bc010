/*
 * Callbacks a SearchingCollarFragment reports to as pets are added, removed or updated, and when a
 * collar is selected for a pet or found paired.
 */
package app.zallelia.ui;

import net.rensatix.platform.data.models.gpsb.PsGpsbPetCollar;
import net.rensatix.platform.data.models.pet.PsModelPet;

public interface PetListListener {
    void onPetAdded(SearchingCollarFragment searchingCollarFragment);

    void onPetCollarSelected(SearchingCollarFragment fragment, String thingName, PsModelPet pet);

    void onPetRemoved(SearchingCollarFragment fragment);

    void onPetUpdated(SearchingCollarFragment fragment);

    /** The search found the pet's collar on the base unit. */
    void onPetPaired(SearchingCollarFragment fragment, PsGpsbPetCollar collar, PsModelPet pet);
}
