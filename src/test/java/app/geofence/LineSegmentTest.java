package app.geofence;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.PointF;

import org.junit.Test;

/** A fence's edges must not cross: LineSegment.crosses is the rule that the fence drawing rests on. */
public class LineSegmentTest {

    private static LineSegment segment(float x1, float y1, float x2, float y2) {
        return new LineSegment(new PointF(x1, y1), new PointF(x2, y2));
    }

    @Test
    public void crossingDiagonalsCross() {
        assertTrue(segment(0, 0, 2, 2).crosses(segment(0, 2, 2, 0)));
    }

    @Test
    public void parallelOrShortSegmentsDoNotCross() {
        assertFalse(segment(0, 0, 1, 0).crosses(segment(0, 1, 1, 1)));
        // one segment ends short of the other's line
        assertFalse(segment(0, 0, 2, 2).crosses(segment(3, 0, 2, 1)));
    }
}
