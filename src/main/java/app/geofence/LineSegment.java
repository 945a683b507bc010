/*
 * Represents a segment between two screen points and tests whether two segments cross by checking
 * the orientation of endpoint triples. crosses returns true only when each segment's endpoints lie
 * on opposite sides of the other segment's line. The points are PointF objects held by reference,
 * so changing their coordinates later changes the direction and crossing results.
 */
package app.geofence;

import kotlin.jvm.internal.Intrinsics;

import android.graphics.PointF;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class LineSegment {

    /**
     * Compares the two cross-product terms of AB and AC. The result is true when C turns
     * counter-clockwise from B around A in y-up coordinates, which looks clockwise on a y-down
     * screen. Example: A(0,0), B(1,0), C(0,1) gives 1*1 > 0*0, so true. Collinear points make the
     * terms equal and give false.
     */
    public static boolean isCounterClockwise(PointF pointA, PointF pointB, PointF pointC) {
        float deltaY = pointC.y;
        float startY = pointA.y;

        deltaY -= startY;
        return (pointB.x - pointA.x) * (deltaY) > (pointC.x - pointA.x) * (pointB.y - startY);
    }

    @NonNull
    public PointF direction() {
        PointF displayPoint = this.end;
        PointF localPoint = this.start;

        return new PointF(displayPoint.x - localPoint.x, displayPoint.y - localPoint.y);
    }

    public boolean crosses(@NonNull LineSegment otherLine) {
        // Both conditions are needed, because the first alone only shows that this segment
        // straddles the other's line. Segments that only touch, or that lie on one line, can give
        // false, since collinear triples return false on both sides.
        if (isCounterClockwise(this.start, otherLine.start, otherLine.end) != isCounterClockwise(this.end, otherLine.start, otherLine.end)
                && isCounterClockwise(this.start, this.end, otherLine.start) != isCounterClockwise(this.start, this.end, otherLine.end)) {
            return true;
        }

        return false;
    }

    @NonNull
    public final PointF start;

    @NonNull
    public final PointF end;

    public LineSegment(@NonNull PointF start, @NonNull PointF end) {
        super();
        Intrinsics.checkNotNullParameter(start, "start");
        Intrinsics.checkNotNullParameter(end, "end");

        this.start = start;
        this.end = end;
    }

    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LineSegment)) {
            return false;
        }

        LineSegment segment = (LineSegment) other;
        if (!Intrinsics.areEqual(this.start, segment.start)) {
            return false;
        }
        return Intrinsics.areEqual(this.end, segment.end);
    }

    public int hashCode() {
        int code = this.start.hashCode();
        code = 31 * code + this.end.hashCode();

        return code;
    }

    @NonNull
    public String toString() {
        PointF start = this.start;
        PointF end = this.end;

        StringBuilder builder = new StringBuilder();
        StringBuilder stringBuilder = builder.append("LineSegment(");
        stringBuilder.append("start=" + start + ", ");
        stringBuilder.append("end=" + end + ")");

        return builder.toString();
    }
}
