/*
 * Rebuilds collar list items from a Parcel. The kind given at construction picks both the item
 * type that createFromParcel builds and the array type that newArray returns. Each branch reads
 * values strictly in the order they were written, so any change to an item's writeToParcel has to
 * be matched here.
 */
package app.lte.fence;

import android.os.Parcel;
import android.os.Parcelable;

import net.rensatix.platform.data.models.PsProductType;
import net.rensatix.platform.data.models.lte.PsLteCollar;

/**
 * The Parcelable.Creator of the collar list items, by kind: 0 CollarItem, 1 NewPetItem,
 * 2 CollarUpdatingItem. Each reads back exactly what the item's writeToParcel wrote, in the same
 * order (an int marker before each optional value: 0 absent, 1 present).
 */
@SuppressWarnings("rawtypes")
public final class ButtonDialog implements Parcelable.Creator {
    /**
     * This is fixed per instance. Any value other than 0 or 1 builds the updating item in both
     * methods.
     */
    public final int kind;

    public ButtonDialog(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        switch (kind) {
            case 0: {
                PsLteCollar collar = PsLteCollar.CREATOR.createFromParcel(parcel);
                // A marker of 1 is followed by the value: 1 then 2.5 gives 2.5. A marker of 0
                // means no double was written, so none is read, and the next read is the hash
                // code's marker.
                Double distanceAway = parcel.readInt() == 0 ? null : parcel.readDouble();
                Integer lastSeenHashCode = parcel.readInt() == 0 ? null : parcel.readInt();
                return new CollarItem(collar, distanceAway, lastSeenHashCode);
            }
            case 1:
                // The name string comes first, then the product type as its name string, turned
                // back into a value by valueOf.
                return new NewPetItem(parcel.readString(), PsProductType.valueOf(parcel.readString()));
            default: {
                String thingName = parcel.readString();
                String petName = parcel.readString();
                String profileImage = parcel.readString();
                UpdateStatus state = UpdateStatus.valueOf(parcel.readString());
                String fwVersion = parcel.readString();
                Integer estimatedTime = parcel.readInt() == 0 ? null : parcel.readInt();
                PsProductType productType = PsProductType.valueOf(parcel.readString());
                return new CollarUpdatingItem(thingName, petName, profileImage, state, fwVersion, estimatedTime, productType);
            }
        }
    }

    @Override
    public Object[] newArray(int size) {
        switch (kind) {
            case 0:
                return new CollarItem[size];
            case 1:
                return new NewPetItem[size];
            default:
                return new CollarUpdatingItem[size];
        }
    }
}
