package app.collar.state;

import net.rensatix.platform.data.models.lte.PsProvisionedCollarAssociatedWithPet;

/**
 * The collar is now linked to the pet: the pet step hands this association on to the next
 * onboarding step.
 */
public final class DeviceListCompanion implements PetsState {
    public final PsProvisionedCollarAssociatedWithPet association;

    public DeviceListCompanion(PsProvisionedCollarAssociatedWithPet association) {
        this.association = association;
    }
}
