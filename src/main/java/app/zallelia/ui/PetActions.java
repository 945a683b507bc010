/*
 * Edit and removal requests for a pet, raised from a GpsbNoCollarFoundFragment.
 */
package app.zallelia.ui;

public interface PetActions {
    void onEditPetRequested(GpsbNoCollarFoundFragment gpsbNoCollarFoundFragment);

    void onRemovePetRequested(GpsbNoCollarFoundFragment gpsbNoCollarFoundFragment);
}
