/*
 * Builds the camera update that centres the onboarding map on one point at a given zoom level.
 */
package helpers

import com.google.android.gms.maps.CameraUpdate
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.LatLng

/** Camera moves of the onboarding map. */
object CameraMoves {
    @JvmStatic
    fun zoomTo(target: LatLng, zoom: Float): CameraUpdate = CameraUpdateFactory.newLatLngZoom(target, zoom)
}
