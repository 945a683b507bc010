package app.map.markers

import com.google.android.gms.maps.GoogleMap

/** Puts the fence screen's markers on its map (bound once the map is ready). */
class MarkerCreator2(val map: GoogleMap)
