package gpsbmap

import androidx.fragment.app.Fragment
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.Marker

/**
 * The GPSB map screen's pins: the map once it is ready, the pins on it (each tagged with its
 * marker id) and each marker's last bound hash, so a bind redraws only what changed.
 */
open class GpsbMapFragment : Fragment(), OnMapReadyCallback {
    var map: GoogleMap? = null
    val markers: MutableList<Marker> = ArrayList()
    val markerHashes: MutableMap<String?, Int> = HashMap()

    override fun onMapReady(googleMap: GoogleMap) {
        map = googleMap
        // Pins of an earlier map are gone with it.
        markers.clear()
        markerHashes.clear()
    }
}
