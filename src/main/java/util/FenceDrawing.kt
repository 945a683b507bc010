package util

import android.content.Context
import app.fence.search.Fence
import app.util3.buildFencePolylines
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Polyline

/**
 * Draws [fence]'s lines on [map] (ActionDispatcher case 10, the fence editor's redraw while a post
 * is dragged) and returns the polylines added, for the caller to remove on the next redraw.
 * [satellite] draws the dash gaps white so the line stays visible on the satellite map.
 */
fun drawMarker(map: GoogleMap, context: Context, fence: Fence, satellite: Boolean): List<Polyline> =
    map.buildFencePolylines(context, fence, satellite)
