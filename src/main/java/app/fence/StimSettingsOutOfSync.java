/*
 * Parcelable alert item reporting that a pet collar's stim settings are out of sync, wrapping a
 * required collar. Equality, hash and string form all come from the collar alone, and parceling
 * writes only the collar's own data.
 */
package app.fence;

import android.os.Parcel;
import android.os.Parcelable;

import net.rensatix.platform.data.models.gpsb.PsGpsbPetCollar;

import app.obledex.ParcelCreator;
import kotlin.jvm.internal.Intrinsics;

public final class StimSettingsOutOfSync implements AlertItem {
    /**
     * Restores instances from parcels, so what it reads has to match the layout writeToParcel
     * produces.
     */
    public static final Parcelable.Creator<StimSettingsOutOfSync> CREATOR = new ParcelCreator(1);
    public final PsGpsbPetCollar petCollar;

    public StimSettingsOutOfSync(PsGpsbPetCollar petCollar) {
        Intrinsics.checkNotNullParameter(petCollar, "petCollar");
        this.petCollar = petCollar;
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
        if (!(other instanceof StimSettingsOutOfSync)) {
            return false;
        }
        return Intrinsics.areEqual(this.petCollar, ((StimSettingsOutOfSync) other).petCollar);
    }

    @Override
    public final int hashCode() {
        return this.petCollar.hashCode();
    }

    @Override
    public final String toString() {
        return "StimSettingsOutOfSync(petCollar=" + this.petCollar + ')';
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        // Only the collar's parcel data is written, with no extra header, so the creator has to
        // rebuild the alert from collar data alone.
        this.petCollar.writeToParcel(out, flags);
    }
}
