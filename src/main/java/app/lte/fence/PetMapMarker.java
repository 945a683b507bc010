/*
 * Immutable description of one pet marker on the map: position, tag, index, optional profile
 * picture, escape and display flags, info window texts, an optional top-label drawable, an
 * optional opened timestamp and a MarkerIconType. copy$default derives a new marker in which only
 * useIndexMax, showInfoWindow, infoWindowOpenedTimestamp and markerType can change, and the other
 * nine fields are carried over. equals compares all thirteen fields, and hashCode folds them in
 * constructor order.
 */
package app.lte.fence;

import com.google.android.gms.maps.model.LatLng;

import kotlin.jvm.internal.Intrinsics;
import app.util.PetUtils;

public final class PetMapMarker {
    /**
     * Fields are declared in a different order from the constructor, and the mask bits, equals,
     * hashCode and toString all follow the constructor order.
     */
    public final boolean useIndexMax;
    public final int index;
    public final String infoWindowBottomLabel;
    /**
     * A boxed Long, so null is distinct from every timestamp, and copy$default can pass null
     * through.
     */
    public final Long infoWindowOpenedTimestamp;
    public final Integer infoWindowTopLabelDrawable;
    public final String infoWindowTitle;
    public final boolean hasEscaped;
    public final LatLng location;
    public final MarkerIconType markerType;
    public final String petProfile;
    public final String infoWindowTopLabel;
    public final boolean showInfoWindow;
    public final String tag;

    /**
     * The constructor checks no argument for null. copy$default rejects a null location, tag,
     * label or markerType, and hashCode calls location.hashCode() and markerType.hashCode()
     * directly.
     */
    public PetMapMarker(LatLng latLng, String tag, int index, String petProfile, boolean hasEscaped, boolean useIndexMax, boolean showInfoWindow, String infoWindowTitle, String infoWindowBottomLabel, String infoWindowTopLabel, Integer infoWindowTopLabelDrawable, Long infoWindowOpenedTimestamp, MarkerIconType markerType) {
        this.location = latLng;
        this.tag = tag;
        this.index = index;
        this.petProfile = petProfile;
        this.hasEscaped = hasEscaped;
        this.useIndexMax = useIndexMax;
        this.showInfoWindow = showInfoWindow;
        this.infoWindowTitle = infoWindowTitle;
        this.infoWindowBottomLabel = infoWindowBottomLabel;
        this.infoWindowTopLabel = infoWindowTopLabel;
        this.infoWindowTopLabelDrawable = infoWindowTopLabelDrawable;
        this.infoWindowOpenedTimestamp = infoWindowOpenedTimestamp;
        this.markerType = markerType;
    }

    // A set bit in mask keeps the marker's own value instead of the given argument.
    public static PetMapMarker copy$default(PetMapMarker marker, boolean useIndexMax, boolean showInfoWindow, Long infoWindowOpenedTimestamp, MarkerIconType markerType, int mask) {
        LatLng latLng = marker.location;
        String tag = marker.tag;
        int index = marker.index;
        String petProfile = marker.petProfile;
        boolean hasEscaped = marker.hasEscaped;
        // Mask bits follow constructor positions, from 1 for location up to 4096 for markerType,
        // so 32, 64, 2048 and 4096 are the only bits tested here. For example, mask 6144 keeps the
        // old timestamp and icon type and takes the given useIndexMax and showInfoWindow.
        boolean newUseIndexMax = ((mask & 32) != 0) ? marker.useIndexMax : useIndexMax;
        boolean newShowInfoWindow = ((mask & 64) != 0) ? marker.showInfoWindow : showInfoWindow;
        String infoWindowTitle = marker.infoWindowTitle;
        String infoWindowBottomLabel = marker.infoWindowBottomLabel;
        String infoWindowTopLabel = marker.infoWindowTopLabel;
        Integer infoWindowTopLabelDrawable = marker.infoWindowTopLabelDrawable;
        Long newTimestamp = ((mask & 2048) != 0) ? marker.infoWindowOpenedTimestamp : infoWindowOpenedTimestamp;
        MarkerIconType markerIconType = ((mask & 4096) != 0) ? marker.markerType : markerType;
        // Only these five values are passed to Intrinsics.checkNotNullParameter. petProfile, infoWindowTitle,
        // infoWindowTopLabelDrawable and infoWindowOpenedTimestamp are the ones hashCode guards
        // for null.
        Intrinsics.checkNotNullParameter(latLng, "location");
        Intrinsics.checkNotNullParameter(tag, "tag");
        Intrinsics.checkNotNullParameter(infoWindowBottomLabel, "infoWindowBottomLabel");
        Intrinsics.checkNotNullParameter(infoWindowTopLabel, "infoWindowTopLabel");
        Intrinsics.checkNotNullParameter(markerIconType, "markerType");
        return new PetMapMarker(latLng, tag, index, petProfile, hasEscaped, newUseIndexMax, newShowInfoWindow, infoWindowTitle, infoWindowBottomLabel, infoWindowTopLabel, infoWindowTopLabelDrawable, newTimestamp, markerIconType);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PetMapMarker)) {
            return false;
        }
        PetMapMarker other = (PetMapMarker) obj;
        // index, the three flags and markerType are compared by value or identity. Every other
        // field goes through Intrinsics.areEqual, which treats two nulls as equal.
        if (!Intrinsics.areEqual(this.location, other.location) || !Intrinsics.areEqual(this.tag, other.tag) || this.index != other.index || !Intrinsics.areEqual(this.petProfile, other.petProfile) || this.hasEscaped != other.hasEscaped || this.useIndexMax != other.useIndexMax || this.showInfoWindow != other.showInfoWindow || !Intrinsics.areEqual(this.infoWindowTitle, other.infoWindowTitle) || !Intrinsics.areEqual(this.infoWindowBottomLabel, other.infoWindowBottomLabel) || !Intrinsics.areEqual(this.infoWindowTopLabel, other.infoWindowTopLabel) || !Intrinsics.areEqual(this.infoWindowTopLabelDrawable, other.infoWindowTopLabelDrawable) || !Intrinsics.areEqual(this.infoWindowOpenedTimestamp, other.infoWindowOpenedTimestamp) || this.markerType != other.markerType) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Starting from location's hash times 31, each field is added and the sum is multiplied by
        // 31. PetUtils.hashCombineString takes the running hash for tag and both labels, null
        // optional fields add 0, and markerType is added last with no final multiply.
        int locationHash = this.location.hashCode() * 31;
        int indexHash = (PetUtils.hashCombineString(this.tag, locationHash, 31) + this.index) * 31;
        // Each boolean adds 1231 when true and 1237 when false, as Boolean.hashCode does.
        int flagsHash = ((((indexHash + (this.petProfile == null ? 0 : this.petProfile.hashCode())) * 31 + (this.hasEscaped ? 1231 : 1237)) * 31 + (this.useIndexMax ? 1231 : 1237)) * 31 + (this.showInfoWindow ? 1231 : 1237)) * 31;
        int titleHash = (flagsHash + (this.infoWindowTitle == null ? 0 : this.infoWindowTitle.hashCode())) * 31;
        int bottomLabelHash = PetUtils.hashCombineString(this.infoWindowBottomLabel, titleHash, 31);
        int topLabelHash = PetUtils.hashCombineString(this.infoWindowTopLabel, bottomLabelHash, 31);
        int drawableHash = (topLabelHash + (this.infoWindowTopLabelDrawable == null ? 0 : this.infoWindowTopLabelDrawable.hashCode())) * 31;
        int timestampHash = (drawableHash + (this.infoWindowOpenedTimestamp != null ? this.infoWindowOpenedTimestamp.hashCode() : 0)) * 31;
        return this.markerType.hashCode() + timestampHash;
    }

    @Override
    public final String toString() {
        return "PsMapPetMarker(location=" + this.location + ", tag=" + this.tag + ", index=" + this.index + ", petProfile=" + this.petProfile + ", hasEscaped=" + this.hasEscaped + ", useIndexMax=" + this.useIndexMax + ", showInfoWindow=" + this.showInfoWindow + ", infoWindowTitle=" + this.infoWindowTitle + ", infoWindowBottomLabel=" + this.infoWindowBottomLabel + ", infoWindowTopLabel=" + this.infoWindowTopLabel + ", infoWindowTopLabelDrawable=" + this.infoWindowTopLabelDrawable + ", infoWindowOpenedTimestamp=" + this.infoWindowOpenedTimestamp + ", markerType=" + this.markerType + ')';
    }
}
