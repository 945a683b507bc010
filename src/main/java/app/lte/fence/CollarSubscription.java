/*
 * Action state that wraps a collar newly associated with a pet for a subscription step. Equality,
 * hash and text all pass through to that wrapped object.
 */
package app.lte.fence;

import kotlin.jvm.internal.Intrinsics;
import net.rensatix.platform.data.models.lte.PsProvisionedCollarAssociatedWithPet;

public final class CollarSubscription implements ActionState {
    public final PsProvisionedCollarAssociatedWithPet newCollarAssociatedWithPet;

    public CollarSubscription(final PsProvisionedCollarAssociatedWithPet newCollarAssociatedWithPet) {
        this.newCollarAssociatedWithPet = newCollarAssociatedWithPet;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof CollarSubscription)) {
            return false;
        } else {
            CollarSubscription that = (CollarSubscription) other;
            // Two states are equal exactly when their wrapped associations are equal by the
            // association's own equals, or when both are null.
            return Intrinsics.areEqual(this.newCollarAssociatedWithPet, that.newCollarAssociatedWithPet);
        }
    }

    public int hashCode() {
        return this.newCollarAssociatedWithPet.hashCode();
    }

    public String toString() {
        StringBuilder builder = (new StringBuilder("CollarSubscription(newCollarAssociatedWithPet=")).append(this.newCollarAssociatedWithPet);
        return builder.append(")").toString();
    }
}
