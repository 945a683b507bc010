/*
 * Carries an MQTT boundary status response between Android components as a Parcelable.
 * writeToParcel writes the meta, then the serializable error, then the nested Data.
 * Creator.createFromParcel reads them back in that same order, so the two sides must change
 * together. Data keeps the status as a raw string and the percentage as a nullable Double, guarded
 * by an int presence flag.
 */
package net.rensatix.platform.data.models.gpsb

import android.os.Parcel
import android.os.Parcelable
import net.rensatix.platform.data.models.rensatix.mqtt.PsMqttBaseResponse
import net.rensatix.platform.data.models.rensatix.mqtt.PsMqttResponseMeta

data class PsGpsbBoundaryStatusResponse(
    override val meta: PsMqttResponseMeta,
    val error: Error?,
    val data: Data
) : PsMqttBaseResponse(), Parcelable {
    /**
     * Raw payload fields: the status stays a string here, and the percentage may be absent.
     */
    class Data(
        val serialNumber: String,
        val moduleId: String,
        val status: String,
        val percentage: Double?
    ) : Parcelable {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Data> = Data.Creator()
        }

        class Creator : Parcelable.Creator<Data> {
            override fun createFromParcel(parcel: Parcel): Data = Data(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readDouble()
                }
            )

            override fun newArray(size: Int): Array<Data?> = arrayOfNulls(size)
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(serialNumber)
            dest.writeString(moduleId)
            dest.writeString(status)
            percentage?.let {
                dest.writeInt(1)
                dest.writeDouble(it)
            } ?: dest.writeInt(0)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PsGpsbBoundaryStatusResponse> =
            PsGpsbBoundaryStatusResponse.Creator()
    }

    class Creator : Parcelable.Creator<PsGpsbBoundaryStatusResponse> {
        /**
         * Reads the meta first, then the error, then the data. The order must match writeToParcel,
         * or fields are read from the wrong bytes.
         */
        override fun createFromParcel(parcel: Parcel): PsGpsbBoundaryStatusResponse = PsGpsbBoundaryStatusResponse(
            PsMqttResponseMeta.CREATOR.createFromParcel(parcel),
            parcel.readSerializable() as Error?,
            Data.CREATOR.createFromParcel(parcel)
        )

        override fun newArray(size: Int): Array<PsGpsbBoundaryStatusResponse?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        meta.writeToParcel(dest, flags)
        dest.writeSerializable(error)
        data.writeToParcel(dest, flags)
    }
}
