package geometry

import android.graphics.PointF

/**
 * Finds the point of [polygon] farthest from its edges (where a label, or the collar's safe start,
 * sits best), to within [precision] pixels.
 */
class PolygonLabel(private val precision: Int, private val polygon: ScreenPolygon) {

    /** A candidate point and its distance to the nearest edge. */
    data class Cell(val center: PointF, val distance: Float)

    fun find(): Cell {
        val points = polygon.points
        var minX = points.minOf { it.x }
        var maxX = points.maxOf { it.x }
        var minY = points.minOf { it.y }
        var maxY = points.maxOf { it.y }
        var best = Cell(PointF((minX + maxX) / 2, (minY + maxY) / 2), 0f)
        // A 10 x 10 grid over the current box; the box then shrinks around the best point until
        // its cells are smaller than the precision.
        while (maxX - minX > precision || maxY - minY > precision) {
            val stepX = (maxX - minX) / 10
            val stepY = (maxY - minY) / 10
            for (i in 0..10) {
                for (j in 0..10) {
                    val p = PointF(minX + i * stepX, minY + j * stepY)
                    if (polygon.contains(p)) {
                        val d = polygon.distanceToEdges(p)
                        if (d > best.distance) best = Cell(p, d)
                    }
                }
            }
            minX = best.center.x - stepX
            maxX = best.center.x + stepX
            minY = best.center.y - stepY
            maxY = best.center.y + stepY
        }
        return best
    }
}
