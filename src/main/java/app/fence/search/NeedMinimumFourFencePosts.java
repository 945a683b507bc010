/*
 * Singleton informational message with no fence lines: severity INFO, message
 * hint_need_minimum_four_fence_posts, not dismissable and typeId 9. Every instance is equal to
 * every other and shares one constant hash.
 */
package app.fence.search;

import android.os.Parcel;
import android.os.Parcelable;
import kotlin.jvm.internal.Intrinsics;

public final class NeedMinimumFourFencePosts extends FenceError {

    public static final NeedMinimumFourFencePosts INSTANCE = new NeedMinimumFourFencePosts(MessageSeverity.INFO, R.string.hint_need_minimum_four_fence_posts, false, 9);
    /**
     * Shape type 4 makes FenceShapeCreator read one int and return INSTANCE rather than a new
     * object.
     */
    public static final Parcelable.Creator<NeedMinimumFourFencePosts> CREATOR = new FenceShapeCreator(4);

    public int describeContents() {
        return 0;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof NeedMinimumFourFencePosts ? true : false;
    }

    public int hashCode() {
        return -521919928;
    }

    public String toString() {
        return "NeedMinimumFourFencePosts";
    }

    public void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        // The written value is ignored when reading; it only gives the parcel a fixed body of one
        // int that case 4 consumes.
        parcel.writeInt(1);
    }

    public NeedMinimumFourFencePosts(MessageSeverity severity, int messageId, boolean isDismissable, int typeId) {
        super(severity, messageId, isDismissable, typeId);
    }

}
