/*
 * Parcelable.Creator that rebuilds SelectCollarsViewData in the exact order writeToParcel wrote
 * it: the pet element through its CREATOR, the collar through its CREATOR, then one int for the
 * flag. newArray supplies typed arrays for parcelled arrays of these rows.
 */
package collar.support;

import android.os.Parcel;
import android.os.Parcelable;

import app.dratavel.PetListElement;
import kotlin.jvm.internal.Intrinsics;
import net.rensatix.platform.data.models.lte.PsLteCollar;

public final class SelectCollarsViewDataCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        PetListElement petListElement = (PetListElement) PetListElement.CREATOR.createFromParcel(parcel);
        PsLteCollar psLteCollar = PsLteCollar.CREATOR.createFromParcel(parcel);
        // Any non-zero value means selected, so both 1 and other non-zero ints come back as true.
        if (parcel.readInt() != 0) {
            return new SelectCollarsViewData(petListElement, psLteCollar, true);
        }
        return new SelectCollarsViewData(petListElement, psLteCollar, false);
    }

    @Override
    public final Object[] newArray(int i) {
        return new SelectCollarsViewData[i];
    }
}
