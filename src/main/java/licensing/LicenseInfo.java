package licensing;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One third-party license: its name, and where its text lies (a file path, or the raw
 * third_party_licenses resource when the path is empty) as offset and length.
 */
public final class LicenseInfo implements Parcelable {
    public static final Creator<LicenseInfo> CREATOR = new Creator<LicenseInfo>() {
        @Override
        public LicenseInfo createFromParcel(Parcel parcel) {
            return new LicenseInfo(parcel.readString(), parcel.readLong(), parcel.readInt(), parcel.readString());
        }

        @Override
        public LicenseInfo[] newArray(int size) {
            return new LicenseInfo[size];
        }
    };

    public final String name;
    public final long offset;
    public final int length;
    public final String path;

    public LicenseInfo(String name, long offset, int length, String path) {
        this.name = name;
        this.offset = offset;
        this.length = length;
        this.path = path;
    }

    @Override
    public String toString() {
        return name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(name);
        parcel.writeLong(offset);
        parcel.writeInt(length);
        parcel.writeString(path);
    }
}
