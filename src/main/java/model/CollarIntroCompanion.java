/*
 * Carries the look of a new polyline across a binder call: its points, width, colour and z-index
 * go into the parcel and come back out in the same order.
 */
package model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.LatLng;

/**
 * What a new polyline on the map looks like: its points, width and colour.
 */
public final class CollarIntroCompanion implements Parcelable {
    public static final Parcelable.Creator<CollarIntroCompanion> CREATOR = new Parcelable.Creator<CollarIntroCompanion>() {
        @Override
        public CollarIntroCompanion createFromParcel(Parcel parcel) {
            CollarIntroCompanion options = new CollarIntroCompanion();
            // Reads mirror writeToParcel field by field; a new field has to go in at the same
            // place on both sides.
            options.points = parcel.createTypedArrayList(LatLng.CREATOR);
            options.width = parcel.readFloat();
            options.color = parcel.readInt();
            options.zIndex = parcel.readFloat();
            return options;
        }

        @Override
        public CollarIntroCompanion[] newArray(int size) {
            return new CollarIntroCompanion[size];
        }
    };

    /**
     * Defaults to an empty list, which writeTypedList writes as a count of zero.
     */
    public java.util.ArrayList<LatLng> points = new java.util.ArrayList<LatLng>();
    public float width;
    public int color;
    public float zIndex;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeTypedList(points);
        parcel.writeFloat(width);
        parcel.writeInt(color);
        parcel.writeFloat(zIndex);
    }
}
