/*
 * Line segment from start to end, with the direction vector end minus start computed once at
 * construction. A parameter t maps 0 to start and 1 to end through pointAt. intersect returns such
 * parameters for both segments, and isFacing tests a vector against the direction.
 */
package app.geometry.path;

import kotlin.jvm.internal.Intrinsics;

import android.graphics.PointF;

import app.util3.CommonUtils;

public class BoundarySegment {
    public final PointF direction;
    public final PointF end;
    public final PointF start;

    public BoundarySegment(PointF start, PointF end) {
        Intrinsics.checkNotNullParameter(start, "start");
        Intrinsics.checkNotNullParameter(end, "end");
        this.start = start;
        this.end = end;
        this.direction = new PointF(end.x - start.x, end.y - start.y);
    }

    // Returns the line parameters of the crossing point on this and the other segment, or null when parallel
    public final kotlin.Pair intersect(BoundarySegment other) {
        Intrinsics.checkNotNullParameter(other, "other");
        float crossProduct = CommonUtils.crossProduct(this.direction, other.direction);
        // f is the squared cross product. Zero means parallel lines or a zero-length direction, so
        // null is returned.
        float f = crossProduct * crossProduct;
        if (f <= 0.0f) {
            return null;
        }
        PointF otherStart = other.start;
        float otherX = otherStart.x;
        PointF thisStart = this.start;
        PointF delta = new PointF(otherX - thisStart.x, otherStart.y - thisStart.y);
        float deltaCrossDirection = CommonUtils.crossProduct(delta, this.direction);
        // Multiplying by crossProduct and dividing by its square equals one division by
        // crossProduct. Neither parameter is clamped to 0..1, so callers must range-check them for
        // a hit inside the segments.
        Float thisT = Float.valueOf((crossProduct * CommonUtils.crossProduct(delta, other.direction)) / f);
        return new kotlin.Pair(thisT, Float.valueOf((crossProduct * deltaCrossDirection) / f));
    }

    public final boolean isFacing(PointF normal) {
        Intrinsics.checkNotNullParameter(normal, "normal");
        PointF direction = this.direction;
        // The dot product is positive only when direction has a component along the vector.
        // Perpendicular or opposite vectors give false.
        return (direction.y * normal.y) + (direction.x * normal.x) > 0.0f;
    }

    public final PointF pointAt(float t) {
        PointF origin = this.start;
        float x = origin.x;
        PointF direction = this.direction;
        // t is not clamped: t = 0.5 on (0,0)->(2,4) gives (1,2).
        return new PointF((direction.x * t) + x, (direction.y * t) + origin.y);
    }
}
