/*
 * Models an MQTT message reporting over-the-air update progress, made Parcelable so it can be
 * passed between Android components. The outer response writes meta, then error, then the nested
 * Data, and its CREATOR reads them back in that same order. Any change to one side must be
 * mirrored in the other. Data writes each nullable Double as a presence flag, followed by the
 * value only when one is present.
 */
package net.rensatix.platform.data.models.ota

import android.os.Parcel
import android.os.Parcelable
import net.rensatix.platform.data.models.rensatix.mqtt.PsMqttBaseResponse
import net.rensatix.platform.data.models.rensatix.mqtt.PsMqttResponseMeta

data class PsMqttOtaProgressResponse(override val meta: PsMqttResponseMeta, val error: Error?, val data: Data) : PsMqttBaseResponse(), Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        this.meta.writeToParcel(parcel, flags)
        // The error is written as a single Serializable rather than field by field.
        // createFromParcel casts it back to Error?, so a null error round-trips as null.
        parcel.writeSerializable(error)
        this.data.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    data class Data(
        val thingName: String,
        val productType: String,
        val version: String,
        val upgrade: String? = null,
        val status: String? = null,
        val percentage: Double? = null,
        val estimatedTimeRemaining: Double? = null,
        val failureReason: String? = null
    ) : Parcelable {

        /**
         * True only when the reason string is exactly "DISCONNECTED"; a null or any other reason
         * gives false.
         */
        val isCollarUndocked: Boolean
            get() = failureReason == "DISCONNECTED"

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(thingName)
            parcel.writeString(productType)
            parcel.writeString(version)
            parcel.writeString(upgrade)
            parcel.writeString(status)
            // Nullable doubles use an int flag: null writes just 0, while 42.5 writes 1 and then
            // 42.5. createFromParcel checks that flag to decide whether a double follows.
            if (percentage == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeDouble(percentage)
            }
            if (estimatedTimeRemaining == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeDouble(estimatedTimeRemaining)
            }
            parcel.writeString(failureReason)

        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Data> {
            override fun createFromParcel(parcel: Parcel): Data {
                // Reads fields in exactly the order writeToParcel wrote them. The first three
                // strings are cast to non-null String, so a null read in any of those positions
                // makes the cast throw.
                return Data(
                    parcel.readString() as String,
                    parcel.readString() as String,
                    parcel.readString() as String,
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readDouble(),
                    if (parcel.readInt() == 0) null else parcel.readDouble(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<Data?> {
                return arrayOfNulls(size)
            }
        }

    }

    companion object CREATOR : Parcelable.Creator<PsMqttOtaProgressResponse> {
        override fun createFromParcel(parcel: Parcel): PsMqttOtaProgressResponse {
            // Hands the parcel to each nested CREATOR in turn, so the read position moves through
            // meta, error and data in the order writeToParcel used.
            return PsMqttOtaProgressResponse(
                PsMqttResponseMeta.CREATOR.createFromParcel(parcel),
                parcel.readSerializable() as Error?,
                Data.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<PsMqttOtaProgressResponse?> {
            return arrayOfNulls(size)
        }
    }
}
