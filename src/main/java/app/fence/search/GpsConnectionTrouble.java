/*
 * Singleton warning with no fence lines: severity WARNING, message hint_gps_connection_trouble,
 * dismissable and typeId 7. Every instance is equal to every other and shares one constant hash.
 */
package app.fence.search;

import android.os.Parcel;
import android.os.Parcelable;
import kotlin.jvm.internal.Intrinsics;

public final class GpsConnectionTrouble extends FenceError {

    public static final GpsConnectionTrouble INSTANCE = new GpsConnectionTrouble(MessageSeverity.WARNING, R.string.hint_gps_connection_trouble, true, 7);
    /**
     * Shape type 8 is not one of the explicit cases, so FenceShapeCreator reaches this type
     * through its default branch.
     */
    public static final Parcelable.Creator<GpsConnectionTrouble> CREATOR = new FenceShapeCreator(8);

    public int describeContents() {
        return 0;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof GpsConnectionTrouble ? true : false;
    }

    public int hashCode() {
        return -390570816;
    }

    public String toString() {
        return "TroubleEstablishingGpsConnection";
    }

    public void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        // Only a placeholder int is written; the default branch of createFromParcel reads it back
        // and returns INSTANCE.
        parcel.writeInt(1);
    }

    public GpsConnectionTrouble(MessageSeverity severity, int messageId, boolean isDismissable, int typeId) {
        super(severity, messageId, isDismissable, typeId);
    }

}
