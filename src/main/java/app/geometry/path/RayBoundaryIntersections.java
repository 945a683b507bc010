/*
 * Value holder pairing a ray segment with the list of its boundary intersections, with equality
 * and hashing over both.
 */
package app.geometry.path;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class RayBoundaryIntersections {
    public final List intersections;
    public final BoundarySegment ray;

    public RayBoundaryIntersections(BoundarySegment ray, ArrayList intersections) {
        Intrinsics.checkNotNullParameter(ray, "ray");
        this.ray = ray;
        // The list is stored as given, not copied, so later changes by the caller show through.
        // intersections is not null-checked.
        this.intersections = intersections;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RayBoundaryIntersections)) {
            return false;
        }
        RayBoundaryIntersections rayBoundaryIntersections = (RayBoundaryIntersections) obj;
        // BoundarySegment defines no equals, so rays compare by identity. Two holders with
        // equal-looking rays from different objects are unequal.
        if (Intrinsics.areEqual(this.ray, rayBoundaryIntersections.ray)) {
            return Intrinsics.areEqual(this.intersections, rayBoundaryIntersections.intersections);
        }
        return false;
    }

    public final int hashCode() {
        // A null intersections list makes this throw.
        int result = this.ray.hashCode() * 31;
        return this.intersections.hashCode() + result;
    }

    public final String toString() {
        return "RayBoundaryIntersectionData(ray=" + this.ray + ", intersections=" + this.intersections + ")";
    }
}
