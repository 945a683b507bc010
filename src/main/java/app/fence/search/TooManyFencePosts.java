/*
 * Singleton error with no fence lines: severity ERROR, message hint_too_many_fence_posts, not
 * dismissable and typeId 1. Every instance is equal to every other and shares one constant hash.
 */
package app.fence.search;

import android.os.Parcel;
import android.os.Parcelable;
import kotlin.jvm.internal.Intrinsics;

public final class TooManyFencePosts extends FenceError {

    public static final TooManyFencePosts INSTANCE = new TooManyFencePosts(MessageSeverity.ERROR, R.string.hint_too_many_fence_posts, false, 1);
    /**
     * Shape type 7 makes FenceShapeCreator read and discard one int and return INSTANCE.
     */
    public static final Parcelable.Creator<TooManyFencePosts> CREATOR = new FenceShapeCreator(7);

    public int describeContents() {
        return 0;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof TooManyFencePosts ? true : false;
    }

    public int hashCode() {
        return -1536872963;
    }

    public String toString() {
        return "TooManyFencePosts";
    }

    public void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        // FenceShapeCreator case 7 consumes this one int and ignores its value.
        parcel.writeInt(1);
    }

    public TooManyFencePosts(MessageSeverity severity, int messageId, boolean isDismissable, int typeId) {
        super(severity, messageId, isDismissable, typeId);
    }

}
