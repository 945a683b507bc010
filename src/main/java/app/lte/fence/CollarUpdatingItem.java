/*
 * Immutable Parcelable record of a thing's update state: thing and pet names, an optional profile
 * image, an UpdateStatus, an optional fwVersion and estimatedTime, and a PsProductType. The
 * constructor rejects nulls in the four required fields, which lets hashCode and writeToParcel
 * dereference them without guards. equals compares all seven fields, and writeToParcel writes them
 * in constructor order, with enums written as their names.
 */
package app.lte.fence;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;
import app.util.PetUtils;
import net.rensatix.platform.data.models.PsProductType;
import parcel.ParcelWriter;

public final class CollarUpdatingItem implements Parcelable {
    /**
     * Built as ButtonDialog(2), while CollarItem uses 0 and NewPetItem uses 1.
     */
    public static final Parcelable.Creator<CollarUpdatingItem> CREATOR = new ButtonDialog(2);
    public final String fwVersion;
    public final Integer estimatedTime;
    public final PsProductType productType;
    public final String profileImage;
    public final String thingName;
    public final String petName;
    public final UpdateStatus state;

    /**
     * profileImage, fwVersion and estimatedTime may be null. The other four go through Intrinsics.checkNotNullParameter here
     * and are hashed without guards.
     */
    public CollarUpdatingItem(String thingName, String petName, String profileImage, UpdateStatus state, String fwVersion, Integer estimatedTime, PsProductType productType) {
        Intrinsics.checkNotNullParameter(thingName, "thingName");
        Intrinsics.checkNotNullParameter(petName, "petName");
        Intrinsics.checkNotNullParameter(state, "state");
        Intrinsics.checkNotNullParameter(productType, "productType");
        this.thingName = thingName;
        this.petName = petName;
        this.profileImage = profileImage;
        this.state = state;
        this.fwVersion = fwVersion;
        this.estimatedTime = estimatedTime;
        this.productType = productType;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CollarUpdatingItem)) {
            return false;
        }
        CollarUpdatingItem other = (CollarUpdatingItem) obj;
        // state and productType are enums, so comparing them by identity is enough.
        if (!Intrinsics.areEqual(this.thingName, other.thingName) || !Intrinsics.areEqual(this.petName, other.petName) || !Intrinsics.areEqual(this.profileImage, other.profileImage) || this.state != other.state || !Intrinsics.areEqual(this.fwVersion, other.fwVersion) || !Intrinsics.areEqual(this.estimatedTime, other.estimatedTime) || this.productType != other.productType) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Each step adds the next field's hash, or 0 for null, and multiplies the sum by 31.
        // petNameHash already covers thingName and petName through PetUtils.hashCombineString, and
        // productType is added last with no final multiply.
        int petNameHash = PetUtils.hashCombineString(this.petName, this.thingName.hashCode() * 31, 31);
        int profileImageHash = (petNameHash + (this.profileImage == null ? 0 : this.profileImage.hashCode())) * 31;
        int stateHash = (this.state.hashCode() + profileImageHash) * 31;
        int fwVersionHash = (stateHash + (this.fwVersion == null ? 0 : this.fwVersion.hashCode())) * 31;
        int estimatedTimeHash = (fwVersionHash + (this.estimatedTime != null ? this.estimatedTime.hashCode() : 0)) * 31;
        return this.productType.hashCode() + estimatedTimeHash;
    }

    @Override
    public final String toString() {
        return "PsCollarUpdatingItem(thingName=" + this.thingName + ", petName=" + this.petName + ", profileImage=" + this.profileImage + ", state=" + this.state + ", fwVersion=" + this.fwVersion + ", estimatedTime=" + this.estimatedTime + ", productType=" + this.productType + ')';
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        parcel.writeString(this.thingName);
        parcel.writeString(this.petName);
        // profileImage and fwVersion may be null here, and Parcel.writeString accepts null.
        parcel.writeString(this.profileImage);
        // Enums are written as their name() strings, so renaming an UpdateStatus or PsProductType
        // constant changes what ends up in the parcel.
        parcel.writeString(this.state.name());
        parcel.writeString(this.fwVersion);
        // A null estimatedTime writes only 0. Otherwise ParcelWriter.writeFlagAndValue receives
        // flag 1 and the value.
        if (this.estimatedTime == null) {
            parcel.writeInt(0);
        } else {
            ParcelWriter.writeFlagAndValue(parcel, 1, this.estimatedTime);
        }
        parcel.writeString(this.productType.name());
    }
}
