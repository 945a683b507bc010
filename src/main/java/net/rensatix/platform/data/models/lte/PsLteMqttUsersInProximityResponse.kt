/*
 * Holds an MQTT response made of a meta block and a list of user entries, and moves it between
 * Android components as a Parcel. writeToParcel writes the meta first, then the item count, then
 * each Data item's four strings. CREATOR.createFromParcel reads them back in exactly that order,
 * so a change on one side must be made on the other too. getGson returns a Gson instance with a
 * custom deserializer registered for this type, for parsing the response from JSON.
 */
package net.rensatix.platform.data.models.lte

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.Gson
import com.google.gson.GsonBuilder

import com.google.gson.annotations.SerializedName

import net.rensatix.platform.data.models.rensatix.mqtt.PsMqttBaseResponse
import net.rensatix.platform.data.models.rensatix.mqtt.PsMqttResponseMeta

data class PsLteMqttUsersInProximityResponse(
    override val meta: PsMqttResponseMeta,
    @SerializedName("data")
    val data: List<Data>
) : PsMqttBaseResponse(), Parcelable {

    data class Data(
        val userId: String,
        val collarThingName: String,
        val firstName: String,
        val timestamp: String
    ) : Parcelable {
        /**
         * Writes the four strings in field order, because a Parcel stores no field names and
         * createFromParcel below reads them back by position.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(userId)
            parcel.writeString(collarThingName)
            parcel.writeString(firstName)
            parcel.writeString(timestamp)
        }

        override fun describeContents(): Int = 0

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Data> {
                // Each readString is asserted non-null with !!, so a parcel that holds a null in
                // any of these slots throws instead of producing a Data.
                override fun createFromParcel(parcel: Parcel) = Data(
                    userId = parcel.readString()!!,
                    collarThingName = parcel.readString()!!,
                    firstName = parcel.readString()!!,
                    timestamp = parcel.readString()!!
                )

                override fun newArray(size: Int) = arrayOfNulls<Data?>(size)
            }
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        meta.writeToParcel(parcel, flags)
        // Item count followed by each item, no per-item markers
        parcel.writeInt(data.size)
        for (item in data) {
            item.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int = 0

    companion object {

        fun getGson(): Gson = GsonBuilder().apply {
            registerTypeAdapter(
                PsLteMqttUsersInProximityResponse::class.java,
                PsLteMqttUsersInProximityResponseDeserializer()
            )
        }.create()

        @JvmField
        val CREATOR = object : Parcelable.Creator<PsLteMqttUsersInProximityResponse> {
            override fun createFromParcel(parcel: Parcel): PsLteMqttUsersInProximityResponse {
                // The meta must be read first because writeToParcel wrote it first, and reading
                // always continues from the parcel's current position.
                val meta = PsMqttResponseMeta.CREATOR.createFromParcel(parcel)
                // The count that was written before the items sizes the list. For example, a
                // response with two users reads size 2 and then two Data entries.
                val size = parcel.readInt()
                val data = ArrayList<Data>(size)
                for (i in 0 until size) {
                    data.add(Data.CREATOR.createFromParcel(parcel))
                }
                return PsLteMqttUsersInProximityResponse(meta = meta, data = data)
            }

            override fun newArray(size: Int) = arrayOfNulls<PsLteMqttUsersInProximityResponse?>(size)
        }
    }
}
