/*
 * Immutable record of a segment index and two float parameters, t1 and t2, with value equality
 * over all three fields.
 */
package app.geometry.path;

public final class BoundaryIntersectionData {
    public final int segmentIndex;
    public final float t1;
    public final float t2;

    public BoundaryIntersectionData(float t1, float t2, int segmentIndex) {
        this.segmentIndex = segmentIndex;
        this.t1 = t1;
        this.t2 = t2;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BoundaryIntersectionData)) {
            return false;
        }
        BoundaryIntersectionData boundaryIntersectionData = (BoundaryIntersectionData) obj;
        if (this.segmentIndex != boundaryIntersectionData.segmentIndex) {
            return false;
        }
        // Float.compare makes NaN equal to itself and tells 0.0f from -0.0f, which matches the
        // floatToIntBits values used in hashCode.
        if (Float.compare(this.t1, boundaryIntersectionData.t1) != 0) {
            return false;
        }
        return Float.compare(this.t2, boundaryIntersectionData.t2) == 0;
    }

    public final int hashCode() {
        // Fields fold in declaration order: ((segmentIndex*31 + bits(t1))*31 + bits(t2)).
        return Float.floatToIntBits(this.t2) + ((Float.floatToIntBits(this.t1) + (this.segmentIndex * 31)) * 31);
    }

    public final String toString() {
        return "BoundaryIntersectionData(segmentIndex=" + this.segmentIndex + ", t1=" + this.t1 + ", t2=" + this.t2 + ")";
    }
}
