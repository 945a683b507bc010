package app.lte.dashboard2

import android.graphics.Bitmap
import app.lte.fence.Centroid
import app.lte.fence.PetMapMarker
import com.google.android.gms.maps.CameraUpdate
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions

// The LTE home map (the Maps SDK's GoogleMap) under the names the home's view-state binder uses.

/** A fence drawn on the home map: its id and outline points (the home state's fence items). */
val ltemap.FencePolygon.id: String
    get() = fenceId

/** A pet marker on the map is known by its tag (the pet marker's tag). */
fun Marker.b(): String? = tag as? String

/** The centre of the area a centroid update frames. */
val Centroid.latLng: LatLng
    get() = boundsToCenter.center

/** The map's top and bottom padding (px); the sides stay unpadded. */
fun GoogleMap.setPadding(top: Int, bottom: Int) = setPadding(0, top, 0, bottom)

/** Moves the camera, animated or at once. */
fun LteHomeFragment.moveCamera(update: CameraUpdate, animate: Boolean) = applyCameraUpdate(update, animate)

/**
 * Puts [petMarker] on the map with [icon], or moves and re-draws its marker when it is already
 * there; its info window opens when the pet marker asks for it. Nothing happens without a map.
 */
fun LteHomeFragment.addPetMarker(petMarker: PetMapMarker, icon: Bitmap) {
    val googleMap = map ?: return
    val descriptor = BitmapDescriptorFactory.fromBitmap(icon)
    val existing = markers.firstOrNull { it.b() == petMarker.tag }
    val marker: Marker
    if (existing != null) {
        existing.position = petMarker.location
        existing.setIcon(descriptor)
        existing.zIndex = petMarker.index.toFloat()
        marker = existing
    } else {
        marker = googleMap.addMarker(
            MarkerOptions().position(petMarker.location).icon(descriptor).zIndex(petMarker.index.toFloat())
        ) ?: return
        marker.tag = petMarker.tag
        markers.add(marker)
        val tag = petMarker.tag
        if (tag != null) markerCache[tag] = marker
    }
    if (petMarker.showInfoWindow) {
        marker.showInfoWindow()
    } else if (marker.isInfoWindowShown) {
        marker.hideInfoWindow()
    }
}

/**
 * The zoom at which [bounds] fills the map view (the Web Mercator tile maths: 256 dp per world
 * width at zoom 0), at most 21; before the view is laid out the whole world's zoom is used.
 */
fun LteHomeFragment.zoomToFit(bounds: com.google.android.gms.maps.model.LatLngBounds): Float {
    val view = binding.fcvMap
    val density = resources.displayMetrics.density
    val widthDp = view.width / density
    val heightDp = view.height / density
    if (widthDp <= 0f || heightDp <= 0f) return 0f
    fun mercatorY(latitude: Double): Double {
        val sin = kotlin.math.sin(Math.toRadians(latitude))
        val y = kotlin.math.ln((1 + sin) / (1 - sin)) / 2
        return y.coerceIn(-Math.PI, Math.PI) / 2
    }
    val latFraction = (mercatorY(bounds.northeast.latitude) - mercatorY(bounds.southwest.latitude)) / Math.PI
    val lngDiff = bounds.northeast.longitude - bounds.southwest.longitude
    val lngFraction = (if (lngDiff < 0) lngDiff + 360 else lngDiff) / 360
    fun zoomFor(sizeDp: Float, fraction: Double): Double =
        if (fraction <= 0.0) 21.0 else kotlin.math.ln(sizeDp / 256.0 / fraction) / kotlin.math.ln(2.0)
    return minOf(zoomFor(heightDp, latFraction), zoomFor(widthDp, lngFraction), 21.0).coerceAtLeast(0.0).toFloat()
}

/**
 * The user's position, about once a second while subscribed, from the fused location client
 * (app.devices.LocationSource: high accuracy, updates removed on dispose).
 */
fun app.devices.CollarRepository.observeUserLocation(): io.reactivex.rxjava3.core.Observable<Any> =
    io.reactivex.rxjava3.core.Observable.create(
        app.devices.LocationSource(app.devices.DistanceCalculator(app.di.AppServicesKt.getAppContext(), null))
    )
