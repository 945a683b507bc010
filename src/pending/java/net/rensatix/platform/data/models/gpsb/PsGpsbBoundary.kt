package net.rensatix.platform.data.models.gpsb

import android.os.Parcelable

import i5.b_2

import kotlinx.parcelize.Parcelize

import net.rensatix.platform.data.models.common.boundary.PsBoundaryCoordinate
import net.rensatix.platform.data.models.common.boundary.PsBoundaryMapType
import net.rensatix.platform.data.models.common.boundary.PsGpsState

@Parcelize
data class PsGpsbBoundary(
  @b_2(FIELD_THING_NAME)
  val thingName: String = "",
  val gpsState: PsGpsState,
  @b_2("mapBearing")
  val mapBearing: Float,
  @b_2("mapZoom")
  val mapZoom: Int,
  val mapCenter: PsBoundaryCoordinate,
  @b_2("mapTypeId")
  val mapType: PsBoundaryMapType,
  val fenceRevision: Int,
) : Parcelable {

  companion object {

    /**
     * deserialize() also uses this key, inserting an empty value when the JSON lacks it.
     */
    const val FIELD_THING_NAME = "thingName"
  }
}
