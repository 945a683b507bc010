/*
 * Holds one fence's settings and flattens them into an Android Parcel field by field. The parcel
 * carries no tags, so CREATOR must read the fields in exactly the order writeToParcel wrote them,
 * and both sides must change together. The nested GPS state and map centre use their own parcel
 * code, and Gson binds the JSON key mapTypeId to mapType.
 */
package net.rensatix.platform.data.models.lte

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import net.rensatix.platform.data.models.common.boundary.PsBoundaryCoordinate
import net.rensatix.platform.data.models.common.boundary.PsBoundaryMapType
import net.rensatix.platform.data.models.common.boundary.PsGpsState

data class PsWelraLix(
    val fenceId: String,
    val enabled: Boolean?,
    val friendlyName: String,
    val address: String,
    val gpsState: PsGpsState,
    val mapZoom: Long,
    val mapCenter: PsBoundaryCoordinate,
    @SerializedName("mapTypeId")
    val mapType: PsBoundaryMapType,
    val mapBering: Float,
    val fenceRevision: String
) : Parcelable {

    /**
     * Falls back to a single space rather than an empty string, so "" gives " " while "Home" is
     * returned unchanged.
     */
    fun friendlyNameOrEmpty(): String = friendlyName.takeIf { it.isNotEmpty() } ?: " "

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            writeString(fenceId)
            // Nullable Boolean: a presence flag, then the value
            if (enabled == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(if (enabled) 1 else 0)
            }
            writeString(friendlyName)
            writeString(address)
            gpsState.writeToParcel(this, flags)
            writeLong(mapZoom)
            mapCenter.writeToParcel(this, flags)
            // The enum travels as its constant name and is restored with valueOf, which throws
            // IllegalArgumentException if the name read matches no constant.
            writeString(mapType.name)
            writeFloat(mapBering)
            writeString(fenceRevision)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PsWelraLix> {
            override fun createFromParcel(parcel: Parcel): PsWelraLix {
                return PsWelraLix(
                    fenceId = parcel.readString()!!,
                    enabled = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    friendlyName = parcel.readString()!!,
                    address = parcel.readString()!!,
                    gpsState = PsGpsState.CREATOR.createFromParcel(parcel),
                    mapZoom = parcel.readLong(),
                    mapCenter = PsBoundaryCoordinate.CREATOR.createFromParcel(parcel),
                    mapType = PsBoundaryMapType.valueOf(parcel.readString()!!),
                    mapBering = parcel.readFloat(),
                    fenceRevision = parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<PsWelraLix?> {
                return arrayOfNulls(size)
            }
        }
    }
}
