/*
 * Carries the collar's thing name, whether it is activated and its product type for the
 * assign-pet-to-collar onboarding screen, as a Parcelable value. Equality and the hash cover all
 * three fields, and writeToParcel fixes the field order that has to be read back.
 */
package app.onboarding2;

import android.os.Parcel;
import android.os.Parcelable;

import app.welralix.FenceParcelableCreator;
import kotlin.jvm.internal.Intrinsics;

import net.rensatix.platform.data.models.PsProductType;

public final class AssignPetToCollarScreen extends OnboardingScreen {
    /**
     * Built with the integer 3; each screen type here passes its own number to
     * FenceParcelableCreator.
     */
    public static final Parcelable.Creator<AssignPetToCollarScreen> CREATOR = new FenceParcelableCreator(3);
    public final String collarThingName;
    public final boolean isCollarActivated;
    public final PsProductType productType;

    public AssignPetToCollarScreen(String collarThingName, PsProductType productType, boolean isCollarActivated) {
        super();
        Intrinsics.checkNotNullParameter(collarThingName, "collarThingName");
        Intrinsics.checkNotNullParameter(productType, "productType");
        this.collarThingName = collarThingName;
        this.isCollarActivated = isCollarActivated;
        this.productType = productType;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AssignPetToCollarScreen)) {
            return false;
        }
        AssignPetToCollarScreen o = (AssignPetToCollarScreen) other;
        if (!Intrinsics.areEqual(this.collarThingName, o.collarThingName)) {
            return false;
        }
        if (this.isCollarActivated != o.isCollarActivated) {
            return false;
        }
        return this.productType == o.productType;
    }

    @Override
    public final int hashCode() {
        // Uses factor 31 and 1231 for true or 1237 for false, as Boolean.hashCode does; with name
        // hash h and the flag true the result is productType hash + (31h + 1231) * 31, wrapping on
        // int overflow.
        return this.productType.hashCode() + (((this.collarThingName.hashCode() * 31) + (this.isCollarActivated ? 1231 : 1237)) * 31);
    }

    @Override
    public final String toString() {
        return "AssignPetToCollar(collarThingName=" + this.collarThingName + ", isCollarActivated=" + this.isCollarActivated + ", productType=" + this.productType + ")";
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeString(this.collarThingName);
        out.writeInt(this.isCollarActivated ? 1 : 0);
        // The enum goes in by constant name, after the name string and the 0/1 flag, so reading it
        // back depends on this order and on the constant names staying the same.
        out.writeString(this.productType.name());
    }
}
