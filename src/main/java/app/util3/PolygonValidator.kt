package app.util3

import android.graphics.PointF
import app.geofence.LineSegment

/** Checks a boundary drawn on screen before it is saved. */
object PolygonValidator {

    /**
     * True when the closed polygon through [points] (last joined to first) has no two sides that
     * cross; sides that share a corner are not compared. Null for fewer than three points.
     */
    @JvmStatic
    fun isValidPolygon(points: List<PointF>): Boolean? {
        if (points.size < 3) return null
        val sides = points.indices.map { LineSegment(points[it], points[(it + 1) % points.size]) }
        for (i in sides.indices) {
            for (j in i + 2 until sides.size) {
                // The first and last sides meet at the first point.
                if (i == 0 && j == sides.size - 1) continue
                if (sides[i].crosses(sides[j])) return false
            }
        }
        return true
    }
}
