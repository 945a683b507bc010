/*
 * A Parcelable MQTT response reporting a deleted collar, made of the response meta, an optional
 * error and a Data payload. writeToParcel writes the meta, error and data in that order, and the
 * Creator reads them back in the same sequence. Each part is handed to its own CREATOR or
 * writeToParcel. The nested Data holds the serial number, thing name and module ID as three
 * strings.
 */
package net.rensatix.platform.data.models.gpsb

import android.os.Parcel
import android.os.Parcelable
import net.rensatix.platform.data.models.rensatix.mqtt.PsMqttBaseResponse
import net.rensatix.platform.data.models.rensatix.mqtt.PsMqttResponseMeta

data class PsGpsbCollarDeletedResponse(
    override val meta: PsMqttResponseMeta,
    val error: Error?,
    val data: Data
) : PsMqttBaseResponse(), Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PsGpsbCollarDeletedResponse> = PsGpsbCollarDeletedResponse.Creator()
    }

    class Creator : Parcelable.Creator<PsGpsbCollarDeletedResponse> {
        /**
         * The reading order mirrors writeToParcel. Reordering either side misaligns every field
         * that follows.
         */
        override fun createFromParcel(parcel: Parcel): PsGpsbCollarDeletedResponse = PsGpsbCollarDeletedResponse(
            PsMqttResponseMeta.CREATOR.createFromParcel(parcel),
            parcel.readSerializable() as Error?,
            Data.CREATOR.createFromParcel(parcel)
        )

        override fun newArray(size: Int): Array<PsGpsbCollarDeletedResponse?> = arrayOfNulls(size)
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        meta.writeToParcel(parcel, flags)
        parcel.writeSerializable(error)
        data.writeToParcel(parcel, flags)
    }

    class Data(
        val serialNumber: String,
        val thingName: String,
        val moduleId: String
    ) : Parcelable {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Data> = Data.Creator()
        }

        class Creator : Parcelable.Creator<Data> {
            /**
             * Strings are read in the order serialNumber, thingName, moduleId and forced non-null
             * with !!, so a parcel with a null string at any of these positions fails here.
             */
            override fun createFromParcel(parcel: Parcel): Data = Data(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )

            override fun newArray(size: Int): Array<Data?> = arrayOfNulls(size)
        }

        override fun describeContents() = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(serialNumber)
            parcel.writeString(thingName)
            parcel.writeString(moduleId)
        }
    }
}
