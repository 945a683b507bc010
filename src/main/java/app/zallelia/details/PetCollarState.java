/*
 * Represents a loaded pet details state: the collar plus a flag for showing an error message. Two
 * states are equal only when both the collar and the flag match.
 */
package app.zallelia.details;

import kotlin.jvm.internal.Intrinsics;

import net.rensatix.platform.data.models.gpsb.PsGpsbPetCollar;

public final class PetCollarState implements PetDetailsState {

    public final PsGpsbPetCollar petCollar;
    public final boolean showErrorMessage;

    /**
     * Rejects a null petCollar before any field is assigned.
     */
    public PetCollarState(PsGpsbPetCollar petCollar, boolean showErrorMessage) {
        Intrinsics.checkNotNullParameter(petCollar, "petCollar");
        this.petCollar = petCollar;
        this.showErrorMessage = showErrorMessage;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PetCollarState)) {
            return false;
        }
        PetCollarState that = (PetCollarState) obj;
        PsGpsbPetCollar otherCollar = that.petCollar;
        boolean collarsEqual = Intrinsics.areEqual(this.petCollar, otherCollar);
        if (!collarsEqual) {
            return false;
        }
        return this.showErrorMessage == that.showErrorMessage;
    }

    public final int hashCode() {
        // Combines the collar hash with the Boolean-style values 1231 for true and 1237 for false.
        // For example, a collar hash of 10 with the flag true gives 10 * 31 + 1231 = 1541.
        return this.petCollar.hashCode() * 31 + (this.showErrorMessage ? 1231 : 1237);
    }

    public final String toString() {
        return "Default(petCollar=" + this.petCollar + ", showErrorMessage=" + this.showErrorMessage + ")";
    }

}
