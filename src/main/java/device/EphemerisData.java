/*
 * Value holder for a raw List of ephemeris data plus version, flags and offset header values, used
 * for equality, hashing and debug output. It is not Parcelable.
 */
package device;

import checks.Checks;

import java.util.List;

public final class EphemerisData {

    public final int version;
    public final int flags;
    public final int offset;
    /**
     * This is a raw List, so element types are unchecked, and the reference is stored as passed
     * in.
     */
    public final List data;

    /**
     * This is the only constructor, and it sets version, flags and offset to 0. Two instances can
     * therefore differ only by data, which is compared with Checks.areEqual and hashed with its
     * own hashCode.
     */
    public EphemerisData(List data) {
        this.version = 0;
        this.flags = 0;
        this.offset = 0;
        this.data = data;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof EphemerisData)) {
            return false;
        }
        EphemerisData that = (EphemerisData)other;
        if(this.version != that.version) {
            return false;
        }
        if(this.flags != that.flags) {
            return false;
        }
        if(this.offset != that.offset) {
            return false;
        }
        if (!Checks.areEqual(this.data, that.data)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = version;
        result = 31 * result + flags;
        result = 31 * result + offset;
        result = 31 * result + data.hashCode();
        return result;
    }

    public String toString() {
        return "PsBleEphemerisData(version=" + this.version + ", flags=" + this.flags + ", offset=" + this.offset + ", data=" + this.data + ')';
    }
}
