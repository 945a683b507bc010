/*
 * Holds one cradle model for the charging-base update onboarding screen and delegates equality,
 * hashing and parcel writing to it.
 */
package app.onboarding2;

import android.os.Parcel;
import android.os.Parcelable;

import app.cradle.state.GpsLteBleCradleModel;
import app.welralix.FenceParcelableCreator;
import kotlin.jvm.internal.Intrinsics;

public final class ChargingBaseUpdateScreen extends OnboardingScreen {
    /**
     * Built with the integer 4, distinct from the other screens' creators.
     */
    public static final Parcelable.Creator<ChargingBaseUpdateScreen> CREATOR = new FenceParcelableCreator(4);
    public final GpsLteBleCradleModel cradleModel;

    public ChargingBaseUpdateScreen(GpsLteBleCradleModel cradleModel) {
        super();
        Intrinsics.checkNotNullParameter(cradleModel, "cradleModel");
        this.cradleModel = cradleModel;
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
        if (!(other instanceof ChargingBaseUpdateScreen)) {
            return false;
        }
        ChargingBaseUpdateScreen other2 = (ChargingBaseUpdateScreen) other;
        return Intrinsics.areEqual(this.cradleModel, other2.cradleModel);
    }

    @Override
    public final int hashCode() {
        return this.cradleModel.hashCode();
    }

    @Override
    public final String toString() {
        return "ChargingBaseUpdate(cradleModel=" + this.cradleModel + ")";
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        // Writes no header of its own: the parcel holds exactly what the cradle model writes, so a
        // change to that model's layout changes this screen's parcel too.
        this.cradleModel.writeToParcel(out, flags);
    }
}
