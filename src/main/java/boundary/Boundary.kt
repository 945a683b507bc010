package boundary

import com.google.android.gms.maps.model.LatLng

/** The boundary being drawn in the GPSB onboarding: its posts, in drawing order. */
sealed class Boundary {
    abstract val points: List<LatLng>
}

/** No post placed yet. */
object EmptyBoundary : Boundary() {
    override val points: List<LatLng> = emptyList()
}

/** Posts placed, but too few to close the boundary. */
data class OpenBoundary(override val points: List<LatLng>) : Boundary()

/** Enough posts for a closed area. */
data class ClosedBoundary(override val points: List<LatLng>) : Boundary()

/** The boundary stored on the base unit, being edited. */
data class SavedBoundary(val posts: List<LatLng>) : Boundary() {
    override val points: List<LatLng> get() = posts
}
