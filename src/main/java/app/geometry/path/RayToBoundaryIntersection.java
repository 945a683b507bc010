/*
 * Immutable pair of an index and a float parameter t, with value equality and a hash of index*31
 * plus the bits of t.
 */
package app.geometry.path;

public final class RayToBoundaryIntersection {
    public final int index;
    public final float t;

    public RayToBoundaryIntersection(int index, float t) {
        this.index = index;
        this.t = t;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RayToBoundaryIntersection)) {
            return false;
        }
        RayToBoundaryIntersection rayToBoundaryIntersection = (RayToBoundaryIntersection) obj;
        if (this.index != rayToBoundaryIntersection.index) {
            return false;
        }
        // Float.compare treats NaN as equal to itself and separates 0.0f from -0.0f, consistent
        // with floatToIntBits in hashCode.
        return Float.compare(this.t, rayToBoundaryIntersection.t) == 0;
    }

    public final int hashCode() {
        return Float.floatToIntBits(this.t) + (this.index * 31);
    }

    public final String toString() {
        return "RayToBoundaryIntersection(index=" + this.index + ", t=" + this.t + ")";
    }
}
