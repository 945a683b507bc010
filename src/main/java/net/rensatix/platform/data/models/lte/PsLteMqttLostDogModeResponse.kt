/*
 * Parcels a lost-dog-mode response: MQTT meta, an optional error, and a thing name paired with its
 * mode state. It also exposes a Gson with a custom deserializer registered for this type. The
 * parcel layout is meta, the serialized error, the thing name, then the state's enum name, and the
 * reads follow that same order.
 */
package net.rensatix.platform.data.models.lte

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import net.rensatix.platform.data.models.rensatix.mqtt.PsMqttBaseResponse
import net.rensatix.platform.data.models.rensatix.mqtt.PsMqttResponseMeta

data class PsLteMqttLostDogModeResponse(
    override val meta: PsMqttResponseMeta,
    val error: Error?,
    val data: Data
) : PsMqttBaseResponse(), Parcelable {

    constructor(parcel: Parcel) : this(
        PsMqttResponseMeta.CREATOR.createFromParcel(parcel),
        parcel.readSerializable() as Error?,
        Data(parcel)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        meta.writeToParcel(parcel, flags)
        parcel.writeSerializable(error)
        data.writeToParcel(parcel, flags)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<PsLteMqttLostDogModeResponse> {
        override fun createFromParcel(parcel: Parcel) = PsLteMqttLostDogModeResponse(parcel)

        override fun newArray(size: Int) = Array<PsLteMqttLostDogModeResponse?>(size) { null }

        /**
         * Because this is a getter, each access builds and returns a new Gson rather than a shared
         * instance.
         */
        val gson: Gson
            get() = GsonBuilder()
                .apply {
                    registerTypeAdapter(
                        PsLteMqttLostDogModeResponse::class.java,
                        PsLteMqttLostDogModeResponseDeserializer()
                    )
                }.create()
    }

    data class Data(
        val thingName: String,
        val lostDogModeState: PsLteLostDogModeState
    ) : Parcelable {
        constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            PsLteLostDogModeState.valueOf(parcel.readString()!!)
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(thingName)
            // The constant's name is stored, not its ordinal, so reordering the constants does not
            // change what is read back.
            parcel.writeString(lostDogModeState.name)
        }

        override fun describeContents() = 0

        companion object CREATOR : Parcelable.Creator<Data> {
            override fun createFromParcel(parcel: Parcel) = Data(parcel)

            override fun newArray(size: Int) = Array<Data?>(size) { null }
        }
    }
}
