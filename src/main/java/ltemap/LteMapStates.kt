package ltemap

import com.google.android.gms.maps.model.LatLng

/** One fence drawn on the LTE home map: its id and the polygon's corners. */
data class FencePolygon(val fenceId: String, val points: List<LatLng>)

/** The fences screen's event when the account has no cradle. */
object NoCradleFound
