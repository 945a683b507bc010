/*
 * Describes one drawable fence edge: a pair of endpoints, a FenceStyle and a flag for highlighting
 * both ends. Instances can pass through an Android Parcel. withPoints copies the style and flag
 * onto new endpoints. writeToParcel writes the pair as a serializable, the style by its enum name
 * and the flag as an int. CREATOR is the static factory the Parcelable contract requires for
 * rebuilding instances.
 */
package app.geofence;

import kotlin.Pair;
import parcel.ParcelCreator;
import kotlin.jvm.internal.Intrinsics;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class FenceLine implements Parcelable {

    @NonNull
    public static final Parcelable.Creator<FenceLine> CREATOR = new ParcelCreator(29);

    @NonNull
    public final Pair points;
    @NonNull
    public final FenceStyle style;
    public final boolean highlightBothPoints;

    public FenceLine(@NonNull Pair points, @NonNull FenceStyle style, boolean highlightBothPoints) {
        super();
        Intrinsics.checkNotNullParameter(points, "points");
        Intrinsics.checkNotNullParameter(style, "style");

        this.points = points;
        this.style = style;
        this.highlightBothPoints = highlightBothPoints;
    }

    @NonNull
    public static FenceLine withPoints(@NonNull FenceLine instance, Pair points) {
        FenceStyle style = instance.style;
        Intrinsics.checkNotNullParameter(style, "style");
        return new FenceLine(points, style, instance.highlightBothPoints);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FenceLine)) {
            return false;
        }

        FenceLine other = (FenceLine) obj;
        if (!Intrinsics.areEqual(this.points, other.points)) {
            return false;
        }
        // Style is compared with ==, which matches equals for enum constants because each constant
        // is a single instance.
        return this.style == other.style && this.highlightBothPoints == other.highlightBothPoints;
    }

    @Override
    public int hashCode() {
        int result = this.points.hashCode();
        result = result * 31 + this.style.hashCode();
        // 1231 and 1237 are the values Boolean.hashCode returns for true and false.
        return result * 31 + (this.highlightBothPoints ? 1231 : 1237);
    }

    @NonNull
    public String toString() {
        Pair points = this.points;
        FenceStyle style = this.style;
        boolean highlightBoth = this.highlightBothPoints;
        StringBuilder builder = new StringBuilder();
        StringBuilder stringBuilder = builder.append("FenceLine(points=").append(points).append(", style=").append(style).append(", highlightBothPoints=").append(highlightBoth).append(")");
        return stringBuilder.toString();
    }

    @Override
    public void writeToParcel(@NonNull Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        // The write order sets the read order: points first, then the style name, then the flag as
        // 1 or 0. Because the style is written by name, the stored form depends on the constant's
        // name, not its ordinal.
        parcel.writeSerializable(this.points);
        parcel.writeString(this.style.name());
        parcel.writeInt(this.highlightBothPoints ? 1 : 0);
    }
}
