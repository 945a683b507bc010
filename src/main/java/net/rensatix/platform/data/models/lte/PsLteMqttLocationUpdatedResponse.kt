/*
 * Carries a location update across Android Parcels: an MQTT meta block, an optional error, and a
 * device name with its current position. Each level writes its fields flat into the same parcel,
 * in this order: meta, error, thing name, latitude, longitude, qual, timestamp, then the escaped
 * flag. The nested constructors read them back in that exact order, with no type markers between
 * them.
 */
package net.rensatix.platform.data.models.lte

import android.os.Parcel
import android.os.Parcelable
import net.rensatix.platform.data.models.rensatix.mqtt.PsMqttBaseResponse
import net.rensatix.platform.data.models.rensatix.mqtt.PsMqttResponseMeta

data class PsLteMqttLocationUpdatedResponse(
    override val meta: PsMqttResponseMeta,
    val error: Error?,
    val data: Data
) : PsMqttBaseResponse(), Parcelable {
    /**
     * These reads must follow writeToParcel's order exactly, because a swapped step would misread
     * every later field.
     */
    constructor(parcel: Parcel) : this(
        PsMqttResponseMeta.CREATOR.createFromParcel(parcel),
        parcel.readSerializable() as Error?,
        Data(parcel)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        meta.writeToParcel(parcel, flags)
        // The serializable form lets a null error come back as null.
        parcel.writeSerializable(error)
        data.writeToParcel(parcel, flags)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<PsLteMqttLocationUpdatedResponse> {
        override fun createFromParcel(parcel: Parcel) = PsLteMqttLocationUpdatedResponse(parcel)

        override fun newArray(size: Int) = Array<PsLteMqttLocationUpdatedResponse?>(size) { null }
    }

    class Data(
        val thingName: String,
        val currentLocation: PsLteMqttCurrentLocation
    ) : Parcelable {
        /**
         * A null string here throws a NullPointerException, but writeToParcel never writes one,
         * since thingName is non-null.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString()!!, PsLteMqttCurrentLocation(parcel)
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(thingName)
            // The location is written inline rather than as a nested Parcelable, so the reader
            // calls PsLteMqttCurrentLocation(parcel) directly and has no class name to consume.
            currentLocation.writeToParcel(parcel, flags)
        }

        override fun describeContents() = 0

        companion object CREATOR : Parcelable.Creator<Data> {
            override fun createFromParcel(parcel: Parcel) = Data(parcel)

            override fun newArray(size: Int) = Array<Data?>(size) { null }
        }

        data class PsLteMqttCurrentLocation(
            val lat: Double,
            val lng: Double,
            val qual: Int,
            val timestamp: String,
            val escaped: Boolean
        ) : Parcelable {
            constructor(parcel: Parcel) : this(
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt() != 0
            )

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeDouble(lat)
                parcel.writeDouble(lng)
                parcel.writeInt(qual)
                parcel.writeString(timestamp)
                parcel.writeInt(if (escaped) 1 else 0)
            }

            override fun describeContents() = 0

            companion object CREATOR : Parcelable.Creator<PsLteMqttCurrentLocation> {
                override fun createFromParcel(parcel: Parcel) = PsLteMqttCurrentLocation(parcel)

                override fun newArray(size: Int) = Array<PsLteMqttCurrentLocation?>(size) { null }
            }
        }
    }
}
