package e3

import app.geofence.FenceLine
import app.geofence.FenceStyle
import app.geofence.LineSegment
import com.google.android.gms.maps.model.LatLng

/** Turns the fence checks' segments (points as PointF(latitude, longitude)) into the styled lines the map draws. */
object FenceLineUtils {
    @JvmStatic
    fun withStyle(segments: List<*>, style: FenceStyle, highlightBothPoints: Boolean): ArrayList<FenceLine> {
        val lines = ArrayList<FenceLine>(segments.size)
        for (segment in segments) {
            segment as LineSegment
            val start = LatLng(segment.start.x.toDouble(), segment.start.y.toDouble())
            val end = LatLng(segment.end.x.toDouble(), segment.end.y.toDouble())
            lines.add(FenceLine(Pair(start, end), style, highlightBothPoints))
        }
        return lines
    }
}
