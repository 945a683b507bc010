/*
 * An immutable 2D point in double precision with value equality and hashing. It serves as the
 * endpoint type of Line.
 */
package app.geofence;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class Point2 {

    public final double x;
    public final double y;

    public Point2(double x, double y) {
        this.x = x;
        this.y = y;
    }

    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Point2)) {
            return false;
        }

        Point2 other = (Point2) obj;
        // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, unlike ==.
        // This keeps equals consistent with the bit-based hashCode.
        if (Double.compare(this.x, other.x) != 0) {
            return false;
        }
        return Double.compare(this.y, other.y) == 0;
    }

    public int hashCode() {
        long longBits = Double.doubleToLongBits(this.x);
        // Folds each double's 64 bits into 32 by XOR-ing the high and low halves, as
        // Double.hashCode does, then combines x and y with 31.
        long folded = longBits ^ longBits >>> 32;

        int result = (int) folded;
        longBits = Double.doubleToLongBits(this.y);
        result *= 31;
        folded = longBits ^ longBits >>> 32;

        return result + (int) folded;
    }


    @NonNull
    public String toString() {
        double xPos = this.x;
        double yPos = this.y;

        return "Point(x=" + xPos + ", y=" + yPos + ")";
    }

}
