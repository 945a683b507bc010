/*
 * State wrapping the selected pet, with equality and hashing delegated to the pet, so two states
 * holding equal pets can stand in for each other as keys or values.
 */
package app.pet.filter;

import kotlin.jvm.internal.Intrinsics;

import net.rensatix.platform.data.models.pet.PsModelPet;

public final class SelectedPetState implements BleConnectionState {
    public final PsModelPet selectedPet;

    public SelectedPetState(PsModelPet psModelPet) {
        this.selectedPet = psModelPet;
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof SelectedPetState)) {
            return false;
        }
        SelectedPetState selectedPetState = (SelectedPetState)object;
        PsModelPet psModelPet = this.selectedPet;
        PsModelPet psModelPet2 = selectedPetState.selectedPet;
        // Intrinsics.areEqual compares null-safely and treats two null pets as equal.
        return Intrinsics.areEqual(psModelPet, psModelPet2);
    }

    public int hashCode() {
        // Unlike equals, this requires a non-null selectedPet.
        return this.selectedPet.hashCode();
    }

    public String toString() {
        return "SelectedPet(selectedPet=" + this.selectedPet + ")";
    }
}
