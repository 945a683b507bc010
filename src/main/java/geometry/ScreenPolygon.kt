/*
 * Holds screen-pixel corners and answers PolygonLabel's per-point queries: an inside test and the
 * distance to the nearest edge. Both loops start j at the last corner, so the closing edge from
 * last to first is included.
 */
package geometry

import android.graphics.PointF
import kotlin.math.sqrt

/** A polygon in screen pixels, its corners in order. */
class ScreenPolygon private constructor(val points: List<PointF>) {

    /** Whether [p] lies inside the polygon (even-odd rule). */
    fun contains(p: PointF): Boolean {
        var inside = false
        var j = points.size - 1
        for (i in points.indices) {
            val a = points[i]
            val b = points[j]
            // Toggles for each edge that straddles p's row and is crossed to the right of p; the
            // straddle test excludes horizontal edges, so the divisor is never zero.
            if ((a.y > p.y) != (b.y > p.y) && p.x < (b.x - a.x) * (p.y - a.y) / (b.y - a.y) + a.x) {
                inside = !inside
            }
            j = i
        }
        return inside
    }

    /** Distance from [p] to the nearest edge. */
    fun distanceToEdges(p: PointF): Float {
        var best = Float.MAX_VALUE
        var j = points.size - 1
        for (i in points.indices) {
            best = minOf(best, segmentDistance(p, points[j], points[i]))
            j = i
        }
        return best
    }

    private fun segmentDistance(p: PointF, a: PointF, b: PointF): Float {
        val dx = b.x - a.x
        val dy = b.y - a.y
        val lengthSquared = dx * dx + dy * dy
        // Clamping the projection to 0..1 keeps the nearest point on the segment; a zero-length
        // edge uses corner a.
        val t = if (lengthSquared == 0f) 0f else (((p.x - a.x) * dx + (p.y - a.y) * dy) / lengthSquared).coerceIn(0f, 1f)
        val x = a.x + t * dx - p.x
        val y = a.y + t * dy - p.y
        return sqrt(x * x + y * y)
    }

    companion object {
        @JvmStatic
        fun fromPoints(points: List<PointF>): ScreenPolygon = ScreenPolygon(points)
    }
}
