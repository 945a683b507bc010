/*
 * Action state for a subscription set-up dialog, holding a pet image reference and a pet name. Its
 * toString labels it SetUpSubscriptionDialog.
 */
package app.lte.fence;

import kotlin.jvm.internal.Intrinsics;
import app.util.PetUtils;

public final class SetUpSubscriptionDialog2 implements ActionState {
    public final String petImage;
    public final String petName;

    public SetUpSubscriptionDialog2(String petImage, String petName) {
        this.petImage = petImage;
        this.petName = petName;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SetUpSubscriptionDialog2)) {
            return false;
        }
        SetUpSubscriptionDialog2 setUpSubscriptionDialog2 = (SetUpSubscriptionDialog2) other;
        // Both strings are compared null-safely through Intrinsics.areEqual.
        if (!Intrinsics.areEqual(this.petImage, setUpSubscriptionDialog2.petImage)) {
            return false;
        }
        return Intrinsics.areEqual(this.petName, setUpSubscriptionDialog2.petName);
    }

    public int hashCode() {
        String image = this.petImage;
        // A null image hashes as 0, so a dialog without an image still hashes. The name's hash is
        // added directly.
        return ((image == null ? 0 : image.hashCode()) * 31) + this.petName.hashCode();
    }

    public String toString() {
        return PetUtils.finishString(new StringBuilder("SetUpSubscriptionDialog(petImage=").append(this.petImage).append(", petName="), this.petName, ")");
    }
}
