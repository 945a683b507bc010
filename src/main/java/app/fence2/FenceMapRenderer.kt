package app.fence2

import androidx.core.content.ContextCompat
import app.actions.ActionDispatcher
import app.fence.search.ClosedFence
import app.fence.search.MapFenceState
import app.fence.search.OpenFence
import app.geofence.FenceLine
import app.geofence.FenceStyle
import app.geometry.path.MapType
import app.util3.addIconMarker
import app.util3.createPinMarkerOptions
import app.fence.search.LatLngListOp
import app.lte.fence.PetMapMarker
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.MarkerOptions
import net.rensatix.platform.utils.extensions.loadMarkerIcon
import com.google.android.gms.maps.model.JointType
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.PolygonOptions
import com.google.android.gms.maps.model.Polyline
import net.rensatix.platform.R
import net.rensatix.platform.views.lte.dashboard.fences.fencesetup.views.FenceBuilderControlBar

/**
 * Draws the view model's map state on the fence screen's map, replacing what was drawn before: the map
 * type, the user's location pin and the collars' pins (markerList), each edge of a closed fence as two polygons running a, b, a
 * (moat, then line: polygonList 2i and 2i + 1, as FenceMarkerDragListener moves them), the lines of a fence
 * not yet closed (ActionDispatcher case 10, overlayList) and one marker per post (labelList), tagged with
 * its index so a drag commits to that post. Posts drag only while the fence is editable. Each line and post
 * takes the style of the fence line (error, warning) it belongs to.
 */
@Suppress("UNCHECKED_CAST")
fun CreateOrEditFenceFragment.drawFence(state: MapFenceState) {
    showControls(state)
    val googleMap = map?.googleMap ?: return
    val context = context ?: return
    googleMap.mapType = state.mapType.value
    markerList.forEach { it.remove() }
    labelList.forEach { it.remove() }
    polygonList.forEach { it.remove() }
    overlayList.forEach { it.remove() }
    markerList.clear()
    labelList.clear()
    polygonList.clear()
    overlayList.clear()

    state.currentLocationMarker?.let { location ->
        googleMap.addMarker(createPinMarkerOptions(3f, context, LatLng(location.lat, location.lng)))
            ?.let { markerList.add(it) }
    }

    // The collars' pins (the view model's collar markers), drawn once their icons are loaded; a later state
    // that redrew the map meanwhile draws its own.
    (state.collarMarkers as List<PetMapMarker>).forEach { collar ->
        collar.loadMarkerIcon(context) { icon ->
            if (viewModel.mapState.value === state && map?.googleMap === googleMap) {
                googleMap.addMarker(
                    MarkerOptions().position(collar.location).icon(BitmapDescriptorFactory.fromBitmap(icon)).zIndex(4f)
                )?.let { markerList.add(it) }
            }
        }
    }

    val fence = state.fence
    val posts = fence.posts as List<LatLng>
    val lines = fence.specialLines as List<FenceLine>
    val satellite = state.mapType == MapType.SATELLITE
    val density = resources.displayMetrics.density
    if (fence is ClosedFence) {
        posts.forEachIndexed { index, start ->
            val end = posts[(index + 1) % posts.size]
            val style = lines.firstOrNull { it.points == (start to end) }?.style ?: FenceStyle.DEFAULT
            val moat = if (satellite) style.moatColor.satelliteColor else style.moatColor.roadmapColor
            googleMap.addPolygon(
                PolygonOptions().add(start, end, start).strokeWidth(12 * density).zIndex(1f)
                    .strokeJointType(JointType.ROUND).strokeColor(ContextCompat.getColor(context, moat))
            )?.let { polygonList.add(it) }
            googleMap.addPolygon(
                PolygonOptions().add(start, end, start).strokeWidth(4 * density).zIndex(2f)
                    .strokeColor(ContextCompat.getColor(context, style.strokeColor))
            )?.let { polygonList.add(it) }
        }
    } else if (posts.size > 1) {
        overlayList.addAll(ActionDispatcher(this, fence, state, 10).invoke(googleMap) as List<Polyline>)
    }

    posts.forEachIndexed { index, post ->
        val style = lines.firstOrNull {
            it.points.first == post || (it.highlightBothPoints && it.points.second == post)
        }?.style ?: FenceStyle.DEFAULT
        labelList.add(googleMap.addIconMarker(post, 0, style.markerDrawableId).apply {
            tag = index
            isDraggable = !state.isReadOnly
            zIndex = 3f
        })
    }
}

/** The control bar (undo, delete, edit, info, done) in the screen's bottom sheet. */
val CreateOrEditFenceFragment.controlBar: FenceBuilderControlBar?
    get() = view?.findViewById(R.id.fenceControlBar)

/**
 * Keeps the control bar in step with the map state: undo while there is history, delete while there are
 * posts, the testing set (edit, done testing) while the fence is read-only, done once the fence is closed.
 */
fun CreateOrEditFenceFragment.showControls(state: MapFenceState) {
    val bar = controlBar ?: return
    bar.setUndoEnabled(state.undoHistory.isNotEmpty() && !state.isReadOnly)
    bar.setDeleteEnabled(state.fence.posts.isNotEmpty() && !state.isReadOnly)
    bar.setTestingEnabled(state.isReadOnly)
    bar.setDoneEnabled(state.fence is ClosedFence || state.isReadOnly)
}

/**
 * Binds the editor's input once the map is ready: the control bar's actions (RalleNoAction through
 * FenceDragBinder), a tap on the map placing a post there (LatLngListOp 1: never twice at one point), and a
 * tap on the first post of an open fence of three posts or more closing it. The view model checks that the
 * fence is editable.
 */
fun CreateOrEditFenceFragment.bindFenceInput(googleMap: GoogleMap) {
    controlBar?.setListener(FenceDragBinder(this, googleMap))
    googleMap.setOnMapClickListener { point ->
        viewModel.applyAction(googleMap.projection, LatLngListOp(point, 1), false)
    }
    googleMap.setOnMarkerClickListener { marker -> closeFenceAt(marker, googleMap) }
}

/** Closes the open fence when its first post is tapped; true for every post, so no info window opens. */
fun CreateOrEditFenceFragment.closeFenceAt(marker: Marker, googleMap: GoogleMap): Boolean {
    val index = marker.tag as? Int ?: return false
    val fence = viewModel.mapState.value.fence
    if (index == 0 && fence is OpenFence && fence.posts.size >= 3) {
        viewModel.handleFenceChanged(googleMap.projection, ClosedFence(fence.posts, fence.specialLines), false)
    }
    return true
}
