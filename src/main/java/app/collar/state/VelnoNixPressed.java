/*
 * CollarDetailsState that CollarDetailsConsumer emits for a collar in any mode other than 0. It
 * holds the formatted collar name, the product type and whether a pet is attached, and both
 * references must be non-null at construction.
 */
package app.collar.state;

import kotlin.jvm.internal.Intrinsics;
import net.rensatix.platform.data.models.PsProductType;

public final class VelnoNixPressed implements CollarDetailsState {
    public final String collarName;
    /**
     * True when the collar's getPet returned a non-null pet.
     */
    public final boolean isPetAssociatedToCollar;
    public final PsProductType productType;

    public VelnoNixPressed(String collarName2, PsProductType productType2, boolean isPetAssociatedToCollar2) {
        Intrinsics.checkNotNullParameter(collarName2, "collarName");
        Intrinsics.checkNotNullParameter(productType2, "productType");
        this.collarName = collarName2;
        this.isPetAssociatedToCollar = isPetAssociatedToCollar2;
        this.productType = productType2;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof VelnoNixPressed)) {
            return false;
        }
        VelnoNixPressed velnoNixPressed = (VelnoNixPressed) other;
        if (!Intrinsics.areEqual(this.collarName, velnoNixPressed.collarName)) {
            return false;
        }
        if (this.isPetAssociatedToCollar != velnoNixPressed.isPetAssociatedToCollar) {
            return false;
        }
        // Product type is compared by reference with !=, not with equals.
        if (this.productType != velnoNixPressed.productType) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        int result = this.collarName.hashCode() * 31;
        // (name hash × 31 + 1231 when the flag is true, 1237 when false) × 31 + product type hash.
        return ((result + (this.isPetAssociatedToCollar ? 1231 : 1237)) * 31) + this.productType.hashCode();
    }

    public final String toString() {
        return "PressedVelnoNix(collarName=" + this.collarName + ", isPetAssociatedToCollar=" + this.isPetAssociatedToCollar + ", productType=" + this.productType + ")";
    }
}
