package app.map

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.Projection
import com.google.android.gms.maps.model.CameraPosition

/** The fence screen's Google map, bound once the map is ready. */
class MapController(val googleMap: GoogleMap) {
    val projection: Projection get() = googleMap.projection
    val cameraPosition: CameraPosition get() = googleMap.cameraPosition
}
