/*
 * Carries the thing name and product type for the collar setup onboarding screen as a Parcelable
 * value. Two instances are equal when both fields match, with the enum compared by identity, and
 * the hash and parcel cover the same two fields.
 */
package app.onboarding2;

import android.os.Parcel;
import android.os.Parcelable;

import app.welralix.FenceParcelableCreator;
import kotlin.jvm.internal.Intrinsics;

import net.rensatix.platform.data.models.PsProductType;

public final class SetupCollarScreen extends OnboardingScreen {
    /**
     * Built with the integer 7, distinct from the other screens' creators.
     */
    public static final Parcelable.Creator<SetupCollarScreen> CREATOR = new FenceParcelableCreator(7);
    public final PsProductType productType;
    public final String thingName;

    public SetupCollarScreen(String thingName, PsProductType productType) {
        super();
        Intrinsics.checkNotNullParameter(thingName, "thingName");
        Intrinsics.checkNotNullParameter(productType, "productType");
        this.thingName = thingName;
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
        if (!(other instanceof SetupCollarScreen)) {
            return false;
        }
        SetupCollarScreen o = (SetupCollarScreen) other;
        if (!Intrinsics.areEqual(this.thingName, o.thingName)) {
            return false;
        }
        return this.productType == o.productType;
    }

    @Override
    public final int hashCode() {
        // For name hash h and enum hash p the result is 31h + p, wrapping on int overflow; it uses
        // the same two fields as equals, which keeps equal objects at equal hashes.
        return this.productType.hashCode() + (this.thingName.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "SetupCollar(thingName=" + this.thingName + ", productType=" + this.productType + ")";
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeString(this.thingName);
        // Name string first, then the enum constant's name, so the reading side must take them in
        // this order and depends on the constant names.
        out.writeString(this.productType.name());
    }
}
