/*
 * Identifies a beacon's product by a type code, a struct version and a uniqueId string, with an
 * optional ProductSpecificType such as GpsLteSpecific nested inside. It is itself a Parcelable
 * BeaconFeature. writeToParcel writes the two ints, then the id string, then the nested object, so
 * the full layout depends on the nested object's class.
 */
package device;

import android.os.Parcel;

import parcel.ParcelCreator;
import checks.Checks;

public final class ProductType implements BeaconFeature {

    public static final Creator<ProductType> CREATOR = new ParcelCreator(15);

    public final int type;
    public final int structVersion;
    public final String uniqueId;
    public final ProductSpecificType specificType;

    public ProductType(int type, int structVersion, String uniqueId, ProductSpecificType specificType) {
        // Only uniqueId is checked, and specificType may be null. hashCode maps a null
        // specificType to 0, and writeParcelable accepts null.
        Checks.checkNotNull(uniqueId, "uniqueId");
        this.type = type;
        this.structVersion = structVersion;
        this.uniqueId = uniqueId;
        this.specificType = specificType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ProductType)) {
            return false;
        }
        ProductType that = (ProductType)other;
        if(this.type != that.type) {
            return false;
        }
        if(this.structVersion != that.structVersion) {
            return false;
        }
        if (!Checks.areEqual(this.uniqueId, that.uniqueId)) {
            return false;
        }
        if (!Checks.areEqual(this.specificType, that.specificType)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        int result = type;
        result = 31 * result + structVersion;
        result = 31 * result + uniqueId.hashCode();
        result = 31 * result + (specificType == null ? 0 : specificType.hashCode());
        return result;
    }

    public String toString() {
        return "PsBleBeaconFeatureProductType(type=" + this.type + ", productStructVersion=" + this.structVersion + ", uniqueId=" + this.uniqueId + ", productSpecificType=" + this.specificType + ')';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        Checks.checkNotNull(dest, "dest");
        dest.writeInt(this.type);
        dest.writeInt(this.structVersion);
        dest.writeString(this.uniqueId);
        // Parcel.writeParcelable records the concrete class name before the nested fields and
        // passes flags through, so any ProductSpecificType can be written here.
        dest.writeParcelable(this.specificType, flags);
    }
}
