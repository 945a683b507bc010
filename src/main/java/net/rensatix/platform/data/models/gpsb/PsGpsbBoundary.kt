/*
 * Holds a boundary's map view (GPS state, bearing, zoom, center, map type) and its fence revision.
 * It is Parcelable through @Parcelize, and Gson fills it from JSON using the @SerializedName keys.
 */
package net.rensatix.platform.data.models.gpsb

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

import net.rensatix.platform.data.models.common.boundary.PsBoundaryCoordinate
import net.rensatix.platform.data.models.common.boundary.PsBoundaryMapType
import net.rensatix.platform.data.models.common.boundary.PsGpsState

@Parcelize
data class PsGpsbBoundary(
  @SerializedName(FIELD_THING_NAME)
  val thingName: String = "",
  val gpsState: PsGpsState,
  @SerializedName("mapBearing")
  val mapBearing: Float,
  @SerializedName("mapZoom")
  val mapZoom: Int,
  val mapCenter: PsBoundaryCoordinate,
  @SerializedName("mapTypeId")
  val mapType: PsBoundaryMapType,
  val fenceRevision: Int,
) : Parcelable {

  companion object {

    /**
     * The deserializer also uses this key to insert an empty thingName when the JSON lacks one.
     */
    const val FIELD_THING_NAME = "thingName"
  }
}
