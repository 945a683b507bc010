/*
 * Models where an LTE location came from as a sealed, parcelable choice between the stateless
 * singleton Lte and Ble, which carries the time it was received as a UTC string. JSON conversion
 * goes through PsLteLocationSourceAdapter via @JsonAdapter. Ble stores only the formatted string,
 * and its millisecond values are derived from it by parsing on each read. Each case writes its own
 * parcel data, and its CREATOR must read back exactly what was written, in the same order.
 */
package net.rensatix.platform.data.models.lte

import android.os.Parcel
import android.os.Parcelable
import app.util3.TimeUtilsKt.formatDate
import app.util3.TimeUtilsKt.utcTimeZone
import app.util3.parseDateOrNowWithDefaults
import com.google.gson.annotations.JsonAdapter
import java.util.Date

@JsonAdapter(PsLteLocationSourceAdapter::class)
sealed interface PsLteLocationSource : Parcelable {

    data object Lte : PsLteLocationSource {

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Lte has no state, so the int is only a marker that the creator reads and discards.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<Lte> =
            object : Parcelable.Creator<Lte> {
                override fun createFromParcel(source: Parcel): Lte {
                    // Consumes the marker so the parcel position stays in step with what
                    // writeToParcel wrote.
                    source.readInt()
                    return Lte
                }

                override fun newArray(size: Int): Array<Lte?> {
                    return arrayOfNulls(size)
                }
            }
    }

    data class Ble(
        val receivedTimestamp: String =
            formatDate(Date(), "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", utcTimeZone())
    ) : PsLteLocationSource {

        // Parsed again on every access.
        val timestampMillis: Long
            get() = parseDateOrNowWithDefaults(
                receivedTimestamp,
                "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"
            ).time

        /**
         * Elapsed milliseconds since receivedTimestamp; for example, a timestamp 1500 ms in the
         * past gives 1500, and a future timestamp gives a negative value.
         */
        val lastSeenInterval: Long
            get() = System.currentTimeMillis() - timestampMillis

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // Only the string is written; timestampMillis and lastSeenInterval are recomputed
            // after unparceling.
            dest.writeString(receivedTimestamp)
        }

        companion object {
            @Suppress("unused")
            @JvmField
            val CREATOR: Parcelable.Creator<Ble> =
                object : Parcelable.Creator<Ble> {
                    override fun createFromParcel(source: Parcel): Ble {
                        // The !! throws if a null string is read; writeToParcel always writes the
                        // non-null receivedTimestamp.
                        return Ble(source.readString()!!)
                    }

                    override fun newArray(size: Int): Array<Ble?> {
                        return arrayOfNulls(size)
                    }
                }
        }
    }
}
