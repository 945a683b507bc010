/*
 * Pairs a collar type with a selected flag for use as a list item, and lets the pair travel
 * through a Parcel. Equality and hashing use both fields, so the same type with a different flag
 * counts as a different item. writeToParcel stores the type as its name() string, followed by the
 * flag as an int.
 */
package collar.select;

import checks.NullChecks;
import app.welralix.FenceParcelableCreator;

import android.os.Parcel;
import android.os.Parcelable;

import net.rensatix.platform.data.models.PsCollarType;

public final class SelectableCollarType implements Parcelable {
    /**
     * Reading back is delegated to this creator. It has to read a string and then an int, in the
     * order writeToParcel writes them.
     */
    public static final Parcelable.Creator<SelectableCollarType> CREATOR = new FenceParcelableCreator(18);
    public final boolean selected;
    public final PsCollarType type;

    public SelectableCollarType(PsCollarType psCollarType, boolean z) {
        NullChecks.checkParameterNotNull(psCollarType, "type");
        this.type = psCollarType;
        this.selected = z;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof SelectableCollarType)) {
            return false;
        }
        if (this.type != ((SelectableCollarType) object).type) {
            return false;
        }
        return this.selected == ((SelectableCollarType) object).selected;
    }

    @Override
    public final int hashCode() {
        int result = this.type.hashCode();
        if (this.selected) {
            // 1231 and 1237 are the values Boolean.hashCode gives for true and false. The hash is
            // therefore the type's hash times 31 plus the flag's hash.
            return result * 31 + 1231;
        }
        return result * 31 + 1237;
    }

    public final String toString() {
        return "SelectableCollarType(type=" + this.type + ", selected=" + this.selected + ")";
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        NullChecks.checkParameterNotNull(parcel, "out");
        parcel.writeString(this.type.name());
        // The flag is stored as an int: 1 for selected, 0 otherwise.
        int selectedFlag = 0;
        if (this.selected) {
            selectedFlag = 1;
        }
        parcel.writeInt(selectedFlag);
    }
}
