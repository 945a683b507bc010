package app.util3;

import android.graphics.PointF;

/** The orientation test of the segment-crossing check that the fence drawing runs on screen points. */
public final class GeometryUtils {

    private GeometryUtils() {
    }

    /**
     * The turn from p through q to r: 0 when the three points lie on one line, 1 when it turns
     * clockwise, 2 when it turns counter-clockwise.
     */
    public static int orientation(PointF p, PointF q, PointF r) {
        double value = ((double) q.y - p.y) * ((double) r.x - q.x) - ((double) q.x - p.x) * ((double) r.y - q.y);
        if (value == 0.0) {
            return 0;
        }
        return value > 0.0 ? 1 : 2;
    }

    /** Whether q, known to lie on the line through p and r, lies between them. */
    public static boolean onSegment(PointF p, PointF q, PointF r) {
        return q.x <= Math.max(p.x, r.x) && q.x >= Math.min(p.x, r.x)
                && q.y <= Math.max(p.y, r.y) && q.y >= Math.min(p.y, r.y);
    }
}
