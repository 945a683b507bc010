/*
 * Models a response reporting one thing's connection status, read from JSON by Gson through the
 * SerializedName keys and passed between Android components as a Parcelable. The outer type writes
 * meta, then error as a Serializable, then data, and its Parcel constructor reads them back in
 * that order. Data does the same with its two strings. Changing the order or type of any write
 * without the matching read shifts every later field.
 */
package net.rensatix.platform.data.models.rensatix.mqtt

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class PsMqttConnectionStatusResponse(@SerializedName("meta") override val meta: PsMqttResponseMeta, @SerializedName("error") val error: Error?, @SerializedName("data") val data: Data
) : PsMqttBaseResponse(), Parcelable {

    data class Data(
        @SerializedName("thingName") val thingName: String,
        @SerializedName("connectionStatus") val connectionStatus: String
    ) : Parcelable {
        /**
         * Reads thingName then connectionStatus, matching writeToParcel. The !! throws
         * NullPointerException if either was written as null.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString()!!
        ) {
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(thingName)
            parcel.writeString(connectionStatus)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Data> {
            override fun createFromParcel(parcel: Parcel): Data {
                return Data(parcel)
            }

            override fun newArray(size: Int): Array<Data?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Data is read by its Parcel constructor directly, which is the same path Data.CREATOR takes.
     */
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

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PsMqttConnectionStatusResponse> {
        override fun createFromParcel(parcel: Parcel): PsMqttConnectionStatusResponse {
            return PsMqttConnectionStatusResponse(parcel)
        }

        override fun newArray(size: Int): Array<PsMqttConnectionStatusResponse?> {
            return arrayOfNulls(size)
        }
    }
}
