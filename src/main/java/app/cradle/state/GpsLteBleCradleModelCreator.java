/*
 * Rebuilds GpsLteBleCradleModel instances from a Parcel by reading the fields in the exact order
 * writeToParcel wrote them, and creates typed arrays for Parcel's array reads.
 */
package app.cradle.state;

import android.os.Parcel;
import android.os.Parcelable;

import net.rensatix.platform.data.models.PsProductType;
import kotlin.jvm.internal.Intrinsics;

public final class GpsLteBleCradleModelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        // A null product-type string makes valueOf throw NullPointerException, and a null MAC
        // address is rejected by the model's constructor.
        return new GpsLteBleCradleModel(
            parcel.readString(),
            parcel.readString(),
            parcel.readInt(),
            parcel.readString(),
            parcel.readString(),
            parcel.readInt() != 0,
            PsProductType.valueOf(parcel.readString())
        );
    }

    @Override
    public final Object[] newArray(int size) {
        return new GpsLteBleCradleModel[size];
    }
}
