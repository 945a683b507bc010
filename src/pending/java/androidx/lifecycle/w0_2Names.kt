package androidx.lifecycle

import app.lte.fence.MarkerIconType
import app.lte.fence.PetMapMarker
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import pindelegate.PinDelegateProxy

// w0_2's map-pin names (codes 28 and else of bindMarker) on the app's PetMapMarker and the Maps
// library's Marker: a pin carries its marker's id as its tag.

internal val PetMapMarker.id: String get() = tag
internal val PetMapMarker.size: MarkerIconType get() = markerType
internal val PetMapMarker.position: LatLng get() = location
internal val PetMapMarker.icon: String? get() = petProfile
internal val PetMapMarker.iconState: Boolean get() = hasEscaped
internal val PetMapMarker.highlighted: Boolean get() = showInfoWindow
internal val PetMapMarker.highlightedAt: Long? get() = infoWindowOpenedTimestamp

internal fun Marker.pinId(): String? = tag as String?
internal fun Marker.assignId(id: String) { tag = id }
internal fun Marker.moveTo(position: LatLng) { this.position = position }
internal fun Marker.isInfoShown(): Boolean = isInfoWindowShown
internal val Marker.delegate: Any get() = PinDelegateProxy(this)

internal fun GoogleMap.addPin(options: MarkerOptions): Marker? = addMarker(options)

// Code 23 reads the schedule screen's view model and door in the call form.
internal fun net.rensatix.platform.views.prirobex.schedule.ActCSDAddEditSchedule.scheduleViewModel() = scheduleViewModel
internal fun net.rensatix.platform.views.prirobex.schedule.ActCSDAddEditSchedule.thingName(): String = thingName
