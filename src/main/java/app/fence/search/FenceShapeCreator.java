/*
 * One Parcelable.Creator class serves every FenceError subclass. shapeType is fixed per CREATOR
 * field and picks which subclass createFromParcel builds and which array type newArray returns.
 * Types that carry lines read an int count, then that many FenceLine items through
 * PetUtils.readItemInto. Singleton types read and discard one int and return their shared
 * INSTANCE. Any shapeType outside 0 to 7, such as the 8 used by GpsConnectionTrouble, falls to the
 * default branch.
 */
package app.fence.search;

import android.os.Parcel;
import android.os.Parcelable;

import app.geofence.FenceLine;
import app.util.PetUtils;

import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;

public final class FenceShapeCreator implements Parcelable.Creator {

    /**
     * Values 0 to 7 map, in order, to ComplexFenceShape, Corridor, FenceLinesOverlap,
     * FencePostsTooClose, NeedMinimumFourFencePosts, NeedToCloseShape, SharpCorners and
     * TooManyFencePosts; any other value means GpsConnectionTrouble.
     */
    public final int shapeType;

    public FenceShapeCreator(int shapeType) {
        this.shapeType = shapeType;
    }
    public Object createFromParcel(Parcel parcel) {
        switch (shapeType) {
            case 0:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // A negative count makes the ArrayList constructor throw IllegalArgumentException.
                // A count of 0 skips the loop and yields an empty list.
                int size = parcel.readInt();
                ArrayList otherList = new ArrayList(size);
                int i = 0;

                // The loop ends only when the index returned by readItemInto equals size, so that
                // call must return the advanced index each time. For size 3, the loop stops once
                // the returned index reaches 3.
                while (i != size) {
                    i = PetUtils.readItemInto(FenceLine.CREATOR, parcel, otherList, i, 1);
                }
                return new ComplexFenceShape(otherList);
            case 1:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                int size1 = parcel.readInt();
                ArrayList otherList1 = new ArrayList(size1);
                int i1 = 0;

                while (i1 != size1) {
                    i1 = PetUtils.readItemInto(FenceLine.CREATOR, parcel, otherList1, i1, 1);
                }
                return new Corridor(otherList1);
            case 2:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                int size2 = parcel.readInt();
                ArrayList otherList2 = new ArrayList(size2);
                int i2 = 0;

                while (i2 != size2) {
                    i2 = PetUtils.readItemInto(FenceLine.CREATOR, parcel, otherList2, i2, 1);
                }
                return new FenceLinesOverlap(otherList2);
            case 3:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                int size3 = parcel.readInt();
                ArrayList otherList3 = new ArrayList(size3);
                int i3 = 0;

                while (i3 != size3) {
                    i3 = PetUtils.readItemInto(FenceLine.CREATOR, parcel, otherList3, i3, 1);
                }
                return new FencePostsTooClose(otherList3);
            case 4:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // The int written by the singleton's writeToParcel is read only to keep the parcel
                // position in step. Its value is ignored and the shared INSTANCE is returned, so
                // no second instance is made.
                parcel.readInt();
                return NeedMinimumFourFencePosts.INSTANCE;
            case 5:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                parcel.readInt();
                return NeedToCloseShape.INSTANCE;
            case 6:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                int size4 = parcel.readInt();
                ArrayList otherList4 = new ArrayList(size4);
                int i4 = 0;

                while (i4 != size4) {
                    i4 = PetUtils.readItemInto(FenceLine.CREATOR, parcel, otherList4, i4, 1);
                }
                return new SharpCorners(otherList4);
            case 7:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                parcel.readInt();
                return TooManyFencePosts.INSTANCE;
            default:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                parcel.readInt();
                return GpsConnectionTrouble.INSTANCE;
        }
    }

    /**
     * Returns a typed array of length i for the same subclass that createFromParcel builds, as
     * Parcelable.Creator requires.
     */
    public Object[] newArray(int i) {
        switch (shapeType) {
            case 0:
                return new ComplexFenceShape[i];
            case 1:
                return new Corridor[i];
            case 2:
                return new FenceLinesOverlap[i];
            case 3:
                return new FencePostsTooClose[i];
            case 4:
                return new NeedMinimumFourFencePosts[i];
            case 5:
                return new NeedToCloseShape[i];
            case 6:
                return new SharpCorners[i];
            case 7:
                return new TooManyFencePosts[i];
            default:
                return new GpsConnectionTrouble[i];
        }
    }
}
