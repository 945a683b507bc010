/*
 * Carries one device's status and usage estimates as a Parcelable value for passing between
 * Android components. writeToParcel emits the fields in declaration order, with nullable ints as
 * flag-then-value pairs. Creator.createFromParcel reads them back in that same order, so any
 * change to one side must be mirrored in the other.
 */
package net.rensatix.platform.data.models.torsavo

import android.os.Parcel
import android.os.Parcelable
import app.util3.formatDateInDefaultZone
import app.util3.parseDateOrNowWithDefaults
import java.util.Date

data class PsScf3Product(
    val thingName: String,
    val connectionStatus: String = "UNKNOWN",
    val trayLife: Int?,
    val lastReplacement: String?,
    val rakeCount: Int?,
    val estRakeCycles: Int?,
    val estDays: Int?,
    val friendlyName: String,
    val dateAdded: String
) : Parcelable {

    /**
     * Null when lastReplacement is null; otherwise the stored timestamp is parsed with the pattern
     * below and re-rendered as month/day/year.
     */
    val lastReplacementFormatted: String?
        get() = lastReplacement?.let {
            // The 'Z' is quoted, so it is matched as a literal letter rather than read as a zone
            // offset.
            val m = Date(parseDateOrNowWithDefaults(it, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").time)
            m.formatDateInDefaultZone("MM/dd/yyyy")
        }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PsScf3Product> = Creator()
    }

    class Creator : Parcelable.Creator<PsScf3Product> {
        /**
         * For each nullable int, the flag is read first and the value is read only when the flag
         * is nonzero; the !! reads throw if a null string was written.
         */
        override fun createFromParcel(parcel: Parcel): PsScf3Product {
            return PsScf3Product(
                thingName = parcel.readString()!!,
                connectionStatus = parcel.readString()!!,
                trayLife = if(parcel.readInt() == 0) null else parcel.readInt(),
                lastReplacement = parcel.readString(),
                rakeCount = if(parcel.readInt() == 0) null else parcel.readInt(),
                estRakeCycles = if(parcel.readInt() == 0) null else parcel.readInt(),
                estDays = if(parcel.readInt() == 0) null else parcel.readInt(),
                friendlyName = parcel.readString()!!,
                dateAdded = parcel.readString()!!,
            )
        }

        override fun newArray(size: Int): Array<PsScf3Product?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    // Nullable ints are written as a presence flag (0 or 1) followed by the value
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(thingName)
        out.writeString(connectionStatus)
        if(trayLife == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(trayLife)
        }
        out.writeString(lastReplacement)
        if(rakeCount == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(rakeCount)
        }
        if(estRakeCycles == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(estRakeCycles)
        }
        if(estDays == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(estDays)
        }
        out.writeString(friendlyName)
        out.writeString(dateAdded)
    }
}
