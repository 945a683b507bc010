/*
 * Decides whether a line segment runs along an Android Path by sampling points on both. isNearPath
 * takes 501 evenly spaced points on the segment. For each one it scans 501 positions along the
 * path, looking for one within 10 px. Ten such segment points in a row return true, and a segment
 * point with no close path position resets the count.
 */
package app.geofence;

import app.util.PetUtils;

import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.PointF;

import java.util.List;

public final class PathProximity {

    public final List items;
    public final double distance;

    public PathProximity(List items) {
        this.items = items;
        this.distance = 80.0;
    }

    // Samples the segment and counts consecutive sample points lying within 10 px of the path.
    public static boolean isNearPath(PathProximity controller, LineSegment segment, Path path) {
        int matchCount = 0;

        for (int i = 0; i <= 500; ++i) {
            // t runs from 0 to 1 inclusive in 500 steps, giving 501 samples that include both
            // ends.
            float t = (float) i / 500.0F;
            PointF startPoint = segment.start;
            float x = PetUtils.interpolate(segment.end.x, startPoint.x, t, startPoint.x);
            float y = PetUtils.interpolate(segment.end.y, segment.start.y, t, segment.start.y);
            PointF point = new PointF(x, y);
            // A new PathMeasure is built for each sample. For an empty path, getPosTan returns
            // false at every position, so no match is found and the result is false.
            PathMeasure measure = new PathMeasure(path, false);
            float length = measure.getLength();
            float[] pos = new float[2];

            int j = 0;
            for (; j <= 500; ++j) {
                float distance = length / 500 * (float) j;
                if (measure.getPosTan(distance, pos, null)) {
                    float dx = pos[0] - point.x;
                    float dy = pos[1] - point.y;
                    // Compares the squared distance with 100 to check a 10 px radius without a
                    // square root. Example: an offset of (6,8) gives 36+64 = 100, which counts as
                    // a match.
                    if (dy * dy + dx * dx <= 100.0F) {
                        ++matchCount;
                        if (matchCount >= 10) {
                            return true;
                        }
                        // Breaking out leaves j at 500 or less, so the reset below is skipped and
                        // the count carries on to the next sample.
                        break;
                    }
                }
            }
            // j reaches 501 only when the inner loop ends without a hit, and that breaks the run
            // of consecutive matches.
            if (j > 500) {
                matchCount = 0;
            }
        }

        return false;
    }
}
