/*
 * Host contract for the pet list: supplies all pets and the selected pets, and receives add,
 * selection and click events.
 */
package app.pets;

import java.util.ArrayList;
import java.util.List;

import net.rensatix.platform.data.models.pet.PsModelPet;

public interface PetListListener {

    void onAddPetClicked();

    void onPetSelectionChanged(PsModelPet psModelPet, boolean isSelected);

    List<PsModelPet> getSelectedPets();

    ArrayList<PsModelPet> getPets();

    void onPetClicked(PsModelPet psModelPet);

}
