package app.maps.model

/** A marker on the map (the map delegate's Marker). */
typealias MapMarker = model.Marker
