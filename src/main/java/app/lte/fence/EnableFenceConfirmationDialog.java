/*
 * Action state carrying what a fence enable confirmation needs: the collar, the requested new
 * value, the fence and pet names, and an int message. Equality covers all five fields, so two
 * requests differ when any one of them changes.
 */
package app.lte.fence;

import net.rensatix.platform.data.models.lte.PsLteCollar;

import kotlin.jvm.internal.Intrinsics;
import app.util3.CodeHelpers;
import app.util.PetUtils;

public final class EnableFenceConfirmationDialog implements ActionState {
    public final PsLteCollar collar;
    public final String fenceName;
    public final boolean newValue;
    public final String petName;
    public final int message;

    public EnableFenceConfirmationDialog(PsLteCollar collar, boolean newValue, String fenceName, String petName, int message) {
        // Only collar is null-checked. Both names may be null, and equals compares them
        // null-safely through Intrinsics.areEqual.
        Intrinsics.checkNotNullParameter(collar, "collar");
        this.collar = collar;
        this.newValue = newValue;
        this.fenceName = fenceName;
        this.petName = petName;
        this.message = message;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof EnableFenceConfirmationDialog)) {
            return false;
        }
        EnableFenceConfirmationDialog enableFenceConfirmationDialog = (EnableFenceConfirmationDialog) other;
        if (!Intrinsics.areEqual(this.collar, enableFenceConfirmationDialog.collar)) {
            return false;
        }
        if (this.newValue != enableFenceConfirmationDialog.newValue) {
            return false;
        }
        if (!Intrinsics.areEqual(this.fenceName, enableFenceConfirmationDialog.fenceName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.petName, enableFenceConfirmationDialog.petName)) {
            return false;
        }
        // The int message is compared last, after the collar, flag and both names have matched.
        return this.message == enableFenceConfirmationDialog.message;
    }

    public int hashCode() {
        // The hash starts from the collar and newValue with the 31-multiplier pattern. It then
        // folds in fenceName and then petName through PetUtils.combineHash, and finally adds
        // message unscaled.
        return PetUtils.combineHash(this.petName, PetUtils.combineHash(this.fenceName, ((this.collar.hashCode() * 31) + (this.newValue ? 1231 : 1237)) * 31, 31), 31) + this.message;
    }

    public String toString() {
        return CodeHelpers.appendIntAndToString(new StringBuilder("EnableFenceConfirmationDialog(collar=").append(this.collar).append(", newValue=").append(this.newValue).append(", fenceName=").append(this.fenceName).append(", petName=").append(this.petName).append(", message="), this.message, ")");
    }
}
