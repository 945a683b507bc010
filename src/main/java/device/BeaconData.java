/*
 * Holds one scanned beacon record: four integer header values, a MAC string, a scan timestamp, the
 * raw bytes and a list of decoded features. findFeature picks a location out of the features.
 * equals, hashCode and toString cover every field in declaration order. writeToParcel flattens the
 * record in that same order, and anything reading the parcel must follow it exactly.
 */
package device;

import android.os.Parcel;
import android.os.Parcelable;

import parcel.ParcelCreator;
import app.ui.widget.Checks;
import parcel.ParcelWriter;
import app.util.PetUtils;
import app.util3.CodeHelpers;

import java.util.Iterator;
import java.util.List;

public final class BeaconData implements Parcelable {
    public final int manufacturerDataType;

    public final int companyId;

    public final int beaconVersion;

    public final int productType;

    public final String bleMacAddress;

    public final long scanTimestamp;

    public final List<Byte> rawData;

    public final List<BeaconFeature> features;

    public BeaconData(int manufacturerDataType, int companyId, int beaconVersion, int productType, String bleMacAddress, long scanTimestamp, List<Byte> rawData, List<BeaconFeature> features) {
        // Only bleMacAddress and rawData are null-checked; features is stored unchecked, yet
        // findFeature, hashCode and writeToParcel all call into it, so it must be non-null for
        // them.
        Checks.checkParameter(bleMacAddress, "bleMacAddress");
        Checks.checkParameter(rawData, "rawData");
        this.manufacturerDataType = manufacturerDataType;
        this.companyId = companyId;
        this.beaconVersion = beaconVersion;
        this.productType = productType;
        this.bleMacAddress = bleMacAddress;
        this.scanTimestamp = scanTimestamp;
        // Both lists are kept as the references passed in, not copied, so later changes to them
        // show through equals, hashCode and the parcel.
        this.rawData = rawData;
        this.features = features;
    }

    // Prefers a GnssLocation feature, otherwise the first BeaconLocation; null when neither is a BeaconLocation.
    public static BeaconLocation findFeature(BeaconData beaconData) {
        Object object;
        List<BeaconFeature> list = beaconData.features;
        Iterator<BeaconFeature> iterator = list.iterator();
        // First pass: stops at the first GnssLocation, or leaves object null once the iterator
        // runs out, so a null feature below means no GnssLocation exists.
        do {
            if (!iterator.hasNext()) {
                object = null;
                break;
            }
            object = iterator.next();
        } while (!(object instanceof GnssLocation));
        BeaconFeature feature = (BeaconFeature) object;
        if (feature == null) {
            // Second pass runs only when no GnssLocation was found and takes the first
            // BeaconLocation; for features [BeaconLocation A, GnssLocation G] the first pass
            // already returns G.
            for (BeaconFeature candidate : list) {
                if (candidate instanceof BeaconLocation) {
                    feature = candidate;
                    break;
                }
            }
        }
        // The test applies to whichever element was chosen, so a GnssLocation that is not also a
        // BeaconLocation yields null and the second pass is never tried.
        return feature instanceof BeaconLocation ? (BeaconLocation) feature : null;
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
        if (!(other instanceof BeaconData)) {
            return false;
        }
        BeaconData that = (BeaconData) other;
        // Every field must match, so two reports of the same beacon that differ only in
        // scanTimestamp are unequal.
        if (manufacturerDataType != that.manufacturerDataType) {
            return false;
        }
            if (companyId != that.companyId) {
                return false;
            }
                if (beaconVersion != that.beaconVersion) {
                    return false;
                }
                    if (productType != that.productType) {
                        return false;
                    }
                        if (!Checks.areEqual(bleMacAddress, that.bleMacAddress)) {
                            return false;
                        }
                            if (scanTimestamp != that.scanTimestamp) {
                                return false;
                            }
                                if (!Checks.areEqual(rawData, that.rawData)) {
                                    return false;
                                }
                                    if (!Checks.areEqual(features, that.features)) {
                                        return false;
                                    }
        return true;
    }

    @Override
    public final int hashCode() {
        // Standard 31-multiplier chain over the fields in equals order; with all four ints equal
        // to 1 this gives ((32·31+1)·31+1)·31 = 954304 before the MAC is mixed in.
        int hashCode = (((manufacturerDataType * 31 + companyId) * 31 + beaconVersion) * 31 + productType) * 31;
        hashCode = PetUtils.addStringHash(bleMacAddress, hashCode, 31);
        // The timestamp is folded to an int by XOR of its high and low 32 bits, the same folding
        // Long.hashCode uses.
        hashCode = PetUtils.addListHash(rawData, (hashCode + (int) (scanTimestamp ^ (scanTimestamp >>> 32))) * 31, 31);
        // features is added last with no trailing multiply.
        return features.hashCode() + hashCode;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder()
            .append("PsBleLteBeaconData(manufacturerDataType=")
            .append(manufacturerDataType)
            .append(", companyId=")
            .append(companyId)
            .append(", beaconVersion=")
            .append(beaconVersion)
            .append(", productType=")
            .append(productType)
            .append(", bleMacAddress=")
            .append(bleMacAddress)
            .append(", scanTimestamp=")
            .append(scanTimestamp)
            .append(", rawData=")
            .append(rawData)
            .append(", features=");
        return CodeHelpers.appendListAndToString(sb,
            this.features, ")");
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        Checks.checkParameter(parcel, "dest");
        // Write order is four ints, the MAC string, the timestamp, the raw bytes, then the
        // features.
        parcel.writeInt(manufacturerDataType);
        parcel.writeInt(companyId);
        parcel.writeInt(beaconVersion);
        parcel.writeInt(productType);
        parcel.writeString(bleMacAddress);
        parcel.writeLong(scanTimestamp);
        // ParcelWriter.writeAndIterate takes the list and the parcel, and the iterator it returns
        // drives the writes; each raw element is narrowed to one byte via Number.byteValue.
        final Iterator iterator = ParcelWriter.writeAndIterate(rawData, parcel);
        while (iterator.hasNext()) {
            parcel.writeByte(((Number) iterator.next()).byteValue());
        }
        final Iterator iterator2 = ParcelWriter.writeAndIterate(features, parcel);
        while (iterator2.hasNext()) {
            // Features are written as Parcelables with the caller's flags passed through
            // unchanged.
            parcel.writeParcelable((Parcelable) iterator2.next(), i);
        }
    }

    /**
     * Android looks up this static CREATOR field by name to rebuild instances from a Parcel.
     */
    public static final Parcelable.Creator<BeaconData> CREATOR = new ParcelCreator(18);
}
