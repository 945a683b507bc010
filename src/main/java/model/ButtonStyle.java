/*
 * Carries the look of a new polygon across a binder call. Its points, stroke width and colour,
 * fill colour and z-index are written and read back in one fixed order.
 */
package model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.LatLng;

/**
 * What a new polygon on the map looks like: its points, stroke and fill.
 */
public final class ButtonStyle implements Parcelable {
    public static final Parcelable.Creator<ButtonStyle> CREATOR = new Parcelable.Creator<ButtonStyle>() {
        @Override
        public ButtonStyle createFromParcel(Parcel parcel) {
            ButtonStyle options = new ButtonStyle();
            // Fields are read in exactly the order writeToParcel writes them. Reordering either
            // side shifts every later value, so strokeWidth would take the bits of the first
            // colour.
            options.points = parcel.createTypedArrayList(LatLng.CREATOR);
            options.strokeWidth = parcel.readFloat();
            options.strokeColor = parcel.readInt();
            options.fillColor = parcel.readInt();
            options.zIndex = parcel.readFloat();
            return options;
        }

        @Override
        public ButtonStyle[] newArray(int size) {
            return new ButtonStyle[size];
        }
    };

    /**
     * Starts empty, so a polygon with no points is written as a list of size zero rather than
     * null.
     */
    public java.util.ArrayList<LatLng> points = new java.util.ArrayList<LatLng>();
    public float strokeWidth;
    public int strokeColor;
    public int fillColor;
    public float zIndex;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeTypedList(points);
        parcel.writeFloat(strokeWidth);
        parcel.writeInt(strokeColor);
        parcel.writeInt(fillColor);
        parcel.writeFloat(zIndex);
    }
}
