package common

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.provider.Settings
import android.view.View
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import app.ui.listeners2.PermissionRequester
import app.util3.isLocationEnabled
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.JointType
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.PolygonOptions
import extensions.animateVisibility
import extensions.subscribeThrottledClicks
import java.util.concurrent.atomic.AtomicInteger

private const val FINE_LOCATION = "android.permission.ACCESS_FINE_LOCATION"

/**
 * Puts boundary post number [index] (shown from 1) on the map at [point]. The marker can be dragged
 * and is tagged with its index into the boundary's points.
 */
fun addNumberedMarker(map: GoogleMap, point: LatLng, index: Int, iconRes: Int): Marker {
    val marker = requireNotNull(map.addMarker(
        MarkerOptions()
            .position(point)
            .title((index + 1).toString())
            .icon(BitmapDescriptorFactory.fromResource(iconRes))
            .anchor(0.5f, 0.5f)
            .draggable(true)
            .zIndex(11.0f),
    ))
    marker.tag = index
    return marker
}

/** The dark edge drawn under the boundary's white line, so the line shows on any map background. */
fun createBoundaryOutline(context: Context): PolygonOptions =
    PolygonOptions()
        .strokeJointType(JointType.ROUND)
        .strokeWidth(28.0f)
        .strokeColor(Color.argb(96, 0, 0, 0))
        .fillColor(Color.TRANSPARENT)
        .zIndex(9.0f)

fun createLocationPermissionRequester(activity: ComponentActivity): PermissionRequester =
    PermissionRequester(activity, FINE_LOCATION)

fun hasLocationPermission(context: Context): Boolean =
    ContextCompat.checkSelfPermission(context, FINE_LOCATION) == PackageManager.PERMISSION_GRANTED

/** Fades the view out and removes it from the layout. */
fun View.hideAnimated() = animateVisibility(visible = false, animate = true, hiddenVisibility = View.GONE)

/** Runs [action] on a click, at most once per 500 ms, so a double tap does not act twice. */
fun View.setSafeOnClickListener(action: () -> Any?) {
    subscribeThrottledClicks(action)
}

private val locationRequests = AtomicInteger()

/**
 * Makes sure the app may use the location: without the permission the user is asked for it, with
 * location turned off the location settings open (and [onDenied] runs, as nothing is known yet).
 */
fun requestLocationAccess(activity: ComponentActivity, onGranted: () -> Unit, onDenied: () -> Unit) {
    if (hasLocationPermission(activity)) {
        if (activity.isLocationEnabled()) {
            onGranted()
        } else {
            activity.startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
            onDenied()
        }
        return
    }
    var launcher: ActivityResultLauncher<String>? = null
    launcher = activity.activityResultRegistry.register(
        "location_access_" + locationRequests.incrementAndGet(),
        ActivityResultContracts.RequestPermission(),
    ) { granted ->
        launcher?.unregister()
        if (!granted) {
            onDenied()
        } else if (activity.isLocationEnabled()) {
            onGranted()
        } else {
            activity.startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
            onDenied()
        }
    }
    launcher.launch(FINE_LOCATION)
}
