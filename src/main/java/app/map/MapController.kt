package app.map

import app.fence.search.CenterToBounds
import app.fence.search.IconHolder
import app.fence.search.ResetPadding
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.Projection
import com.google.android.gms.maps.model.CameraPosition

/** The fence screen's Google map, bound once the map is ready. */
class MapController(val googleMap: GoogleMap) {
    val projection: Projection get() = googleMap.projection
    val cameraPosition: CameraPosition get() = googleMap.cameraPosition

    /** Runs a camera command of the fence screen with animation. */
    fun animate(command: IconHolder) = run(command, true)

    /** Runs a camera command of the fence screen at once. */
    fun apply(command: IconHolder) = run(command, false)

    private fun run(command: IconHolder, animated: Boolean) {
        when (command) {
            is CenterToBounds -> {
                val update = CameraUpdateFactory.newLatLngBounds(command.bounds, 0)
                if (animated) googleMap.animateCamera(update) else googleMap.moveCamera(update)
            }
            is ResetPadding -> googleMap.setPadding(0, 0, 0, 0)
        }
    }
}
