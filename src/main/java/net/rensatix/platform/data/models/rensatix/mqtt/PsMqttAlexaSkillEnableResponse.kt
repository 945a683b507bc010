/*
 * Models an MQTT response with meta, an optional error and a data object holding a success flag,
 * mapped to JSON keys by @SerializedName and movable through Parcels. The parcel layout is meta,
 * then the error as a Serializable, then Data's flag as an int. createFromParcel rebuilds the
 * three pieces in the same order, handing meta and data to their own CREATORs, so every writer and
 * reader must keep this sequence.
 */
package net.rensatix.platform.data.models.rensatix.mqtt

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PsMqttAlexaSkillEnableResponse(
    @SerializedName("meta") override val meta: PsMqttResponseMeta,
    @SerializedName("error") val error: Error?,
    @SerializedName("data") val data: Data
) : PsMqttBaseResponse(), Parcelable {

    data class Data(
        @SerializedName("success")
        val success: Boolean
    ) : Parcelable {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // The flag is stored as an int, true as 1 and false as 0, and createFromParcel maps
            // any nonzero value back to true.
            parcel.writeInt(if (success) 1 else 0)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Data> {
            override fun createFromParcel(parcel: Parcel): Data {
                return Data(parcel.readInt() != 0)
            }

            override fun newArray(size: Int): Array<Data?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        meta.writeToParcel(parcel, flags)
        // writeSerializable accepts null, so a missing error round-trips as null without a
        // separate presence flag.
        parcel.writeSerializable(error)
        data.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PsMqttAlexaSkillEnableResponse> {
        override fun createFromParcel(parcel: Parcel): PsMqttAlexaSkillEnableResponse {
            return PsMqttAlexaSkillEnableResponse(
                PsMqttResponseMeta.CREATOR.createFromParcel(parcel),
                parcel.readSerializable() as Error?,
                Data.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<PsMqttAlexaSkillEnableResponse?> {
            return arrayOfNulls(size)
        }
    }
}
