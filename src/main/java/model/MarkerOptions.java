/*
 * Carries the settings of a new map marker across a binder call: position, title, z-index,
 * draggable flag and marker type, written and read in the same order.
 */
package model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.LatLng;

/**
 * What a new marker on the map looks like; markerType 1 makes a ground marker.
 */
public final class MarkerOptions implements Parcelable {
    public static final Parcelable.Creator<MarkerOptions> CREATOR = new Parcelable.Creator<MarkerOptions>() {
        @Override
        public MarkerOptions createFromParcel(Parcel parcel) {
            MarkerOptions options = new MarkerOptions();
            // A leading int says whether a LatLng follows; 0 gives a null position, and nothing
            // more is read for it.
            options.position = parcel.readInt() == 0 ? null : LatLng.CREATOR.createFromParcel(parcel);
            options.title = parcel.readString();
            options.zIndex = parcel.readFloat();
            // The flag travels as an int, so any non-zero value reads as true.
            options.draggable = parcel.readInt() != 0;
            options.markerType = parcel.readInt();
            return options;
        }

        @Override
        public MarkerOptions[] newArray(int size) {
            return new MarkerOptions[size];
        }
    };

    public LatLng position;
    public String title;
    public float zIndex;
    public boolean draggable;
    public int markerType;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Writes 0 for a missing position so the reader skips the LatLng, otherwise 1 and then the
        // point.
        if (position == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            position.writeToParcel(parcel, flags);
        }
        parcel.writeString(title);
        parcel.writeFloat(zIndex);
        parcel.writeInt(draggable ? 1 : 0);
        parcel.writeInt(markerType);
    }
}
