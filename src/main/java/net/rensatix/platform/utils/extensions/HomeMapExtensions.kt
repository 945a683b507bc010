package net.rensatix.platform.utils.extensions

import android.graphics.Bitmap
import android.content.Context
import androidx.fragment.app.Fragment
import app.lte.fence.PetMapMarker
import app.util.isPermissionPermanentlyDenied
import uiutils.CollarUiUtilsKt
import uiutils.CollarUiUtilsKt.Companion.loadMarkerIcon as drawMarkerIcon

// The LTE home's map and permission helpers under the names its binder imports; each hands on to
// the helper that does the work.

/** Draws the marker's icon (avatar or pin, by its type) and hands the bitmap to [onIcon]. */
fun PetMapMarker.loadMarkerIcon(context: Context, onIcon: (Bitmap) -> Unit) {
    val marker = this
    // Under its own name the call resolved to this function again (an endless recursion).
    @Suppress("UNCHECKED_CAST", "PLATFORM_CLASS_MAPPED_TO_KOTLIN")
    with(CollarUiUtilsKt) { marker.drawMarkerIcon(context, onIcon as kotlin.jvm.functions.Function1<Bitmap, Unit>) }
}

/** Whether [permission] was denied with "don't ask again" (the host activity's checker says so). */
fun Fragment.isPermanentlyDenied(permission: String): Boolean = isPermissionPermanentlyDenied(this, permission)

/**
 * Draws a fence outline on the map (app.util3.addBoundaryOverlays): the pair is (boundary,
 * geofence), the two polygons the caller removes again.
 */
@Suppress("UNCHECKED_CAST")
fun com.google.android.gms.maps.GoogleMap.drawFence(points: List<*>, context: Context) =
    app.util3.addBoundaryOverlays(this, points as List<com.google.android.gms.maps.model.LatLng>, context)
