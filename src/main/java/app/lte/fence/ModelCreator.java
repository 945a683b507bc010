/*
 * Parcelable creator shared by three item types, picked by kind: 0 builds CollarItem, 1 builds
 * NewPetItem and any other value builds CollarUpdatingItem. createFromParcel reads fields in a
 * fixed order that must match how each item writes itself. newArray returns a typed array for the
 * same kind.
 */
package app.lte.fence;

import android.os.Parcel;
import android.os.Parcelable;

import net.rensatix.platform.data.models.PsProductType;
import net.rensatix.platform.data.models.lte.PsLteCollar;

import kotlin.jvm.internal.Intrinsics;

public final class ModelCreator implements Parcelable.Creator {
    public final int kind;

    public ModelCreator(int kind) {
        this.kind = kind;
    }

    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        Integer intValue = null;
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                PsLteCollar psLteCollar = PsLteCollar.CREATOR.createFromParcel(parcel);
                // An int flag precedes each optional number. A 0 means absent and nothing more is
                // read; otherwise the value follows.
                Double doubleValue = parcel.readInt() == 0 ? null : Double.valueOf(parcel.readDouble());
                if (parcel.readInt() != 0) {
                    intValue = Integer.valueOf(parcel.readInt());
                }
                return new CollarItem(psLteCollar, doubleValue, intValue);
            case 1:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // PsProductType.valueOf throws if the string is not an exact constant name.
                return new NewPetItem(parcel.readString(), PsProductType.valueOf(parcel.readString()));
            default:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                String firstValue = parcel.readString();
                String secondValue = parcel.readString();
                String thirdValue = parcel.readString();
                // Enum.valueOf fails on an unknown or null name, so a constant renamed after
                // writing cannot be read back.
                UpdateStatus updateStatus = UpdateStatus.valueOf(parcel.readString());
                String fifthValue = parcel.readString();
                // Reuses intValue, still null on this path, as the value when the flag is 0.
                Integer optionalNumber = parcel.readInt() != 0 ? Integer.valueOf(parcel.readInt()) : intValue;
                PsProductType productType = PsProductType.valueOf(parcel.readString());
                return new CollarUpdatingItem(firstValue, secondValue, thirdValue, updateStatus, fifthValue, optionalNumber, productType);
        }
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int size) {
        switch (this.kind) {
            case 0:
                return new CollarItem[size];
            case 1:
                return new NewPetItem[size];
            default:
                return new CollarUpdatingItem[size];
        }
    }
}
