/*
 * Holds only a thing name for the re-provisioning onboarding screen, as a Parcelable value whose
 * equality, hash and parcel all depend on that one string.
 */
package app.onboarding2;

import android.os.Parcel;
import android.os.Parcelable;

import app.welralix.FenceParcelableCreator;
import kotlin.jvm.internal.Intrinsics;
import app.util.PetUtils;

public final class ReProvisioningScreen extends OnboardingScreen {
    /**
     * Built with the integer 6, distinct from the other screens' creators.
     */
    public static final Parcelable.Creator<ReProvisioningScreen> CREATOR = new FenceParcelableCreator(6);
    public final String thingName;

    public ReProvisioningScreen(String thingName) {
        super();
        Intrinsics.checkNotNullParameter(thingName, "thingName");
        this.thingName = thingName;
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
        if (!(other instanceof ReProvisioningScreen)) {
            return false;
        }
        ReProvisioningScreen o = (ReProvisioningScreen) other;
        return Intrinsics.areEqual(this.thingName, o.thingName);
    }

    @Override
    public final int hashCode() {
        // Equal thing names give equal hashes, matching equals, which compares only the name.
        return this.thingName.hashCode();
    }

    @Override
    public final String toString() {
        return PetUtils.append(new StringBuilder("ReProvisioning(thingName="), this.thingName, ")");
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        // The parcel is this one string, so the reading side must take exactly one string back.
        out.writeString(this.thingName);
    }
}
