/*
 * Singleton informational message with no fence lines: severity INFO, message
 * hint_need_to_close_shape, not dismissable and typeId 8. Every instance is equal to every other
 * and shares one constant hash.
 */
package app.fence.search;

import android.os.Parcel;
import android.os.Parcelable;
import kotlin.jvm.internal.Intrinsics;

public final class NeedToCloseShape extends FenceError {

    public static final NeedToCloseShape INSTANCE = new NeedToCloseShape(MessageSeverity.INFO, R.string.hint_need_to_close_shape, false, 8);
    /**
     * Shape type 5 makes FenceShapeCreator read and discard one int and return INSTANCE.
     */
    public static final Parcelable.Creator<NeedToCloseShape> CREATOR = new FenceShapeCreator(5);

    public int describeContents() {
        return 0;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof NeedToCloseShape ? true : false;
    }

    public int hashCode() {
        return -884742542;
    }

    public String toString() {
        return "NeedToCloseShape";
    }

    public void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        // This placeholder int is exactly what FenceShapeCreator case 5 reads back before
        // returning INSTANCE.
        parcel.writeInt(1);
    }

    public NeedToCloseShape(MessageSeverity severity, int messageId, boolean isDismissable, int typeId) {
        super(severity, messageId, isDismissable, typeId);
    }

}
