/*
 * Wraps any Parcelable payload with message meta (type, user agent, version and trace id) into one
 * request that can be sent as a Parcel. Meta writes its four fields inline. The payload follows
 * with its class recorded, so the reader can rebuild whatever type was stored.
 */
package net.rensatix.platform.data.models.rensatix.mqtt

import android.os.Parcel
import android.os.Parcelable

data class PsMqttRequest(
    val meta: Meta,
    val data: Parcelable,
) : Parcelable {
    data class Meta(
        val messageType: String,
        val userAgent: String,
        val messageVersion: Int,
        val traceId: String,
    ) : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        /**
         * The write order string, string, int, string must match createFromParcel below.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(messageType)
            parcel.writeString(userAgent)
            parcel.writeInt(messageVersion)
            parcel.writeString(traceId)
        }

        companion object CREATOR : Parcelable.Creator<Meta> {

            override fun createFromParcel(parcel: Parcel): Meta {
                return Meta(
                        messageType = parcel.readString()!!,
                        userAgent = parcel.readString()!!,
                        messageVersion = parcel.readInt(),
                        traceId = parcel.readString()!!
                   )
            }

            override fun newArray(size: Int): Array<Meta?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        meta.writeToParcel(parcel, flags)
        // writeParcelable records the payload's class name before its fields, which is what lets
        // readParcelable pick the matching CREATOR.
        parcel.writeParcelable(data,flags)
    }

    companion object CREATOR : Parcelable.Creator<PsMqttRequest> {
        override fun createFromParcel(parcel: Parcel): PsMqttRequest {
            return PsMqttRequest(
                meta = Meta.createFromParcel(parcel),
                data = parcel.readParcelable(PsMqttRequest::class.java.classLoader)!!,
            )
        }

        override fun newArray(size: Int): Array<PsMqttRequest?> {
            return arrayOfNulls(size)
        }
    }
}
