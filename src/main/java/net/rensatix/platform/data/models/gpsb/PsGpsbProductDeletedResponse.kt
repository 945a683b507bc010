/*
 * Carries a message reporting a removed product: response metadata inherited from
 * PsMqttBaseResponse, an optional error and a Data payload naming the thing. Instances pass
 * through a Parcel, where writeToParcel and Creator.createFromParcel must handle the three parts
 * in the same order: meta first, then error, then data. Changing the order on one side without the
 * other would misread every field after the change.
 */
package net.rensatix.platform.data.models.gpsb

import android.os.Parcel
import android.os.Parcelable
import net.rensatix.platform.data.models.rensatix.mqtt.PsMqttBaseResponse
import net.rensatix.platform.data.models.rensatix.mqtt.PsMqttResponseMeta

data class PsGpsbProductDeletedResponse(
    override val meta: PsMqttResponseMeta,
    val error: Error?,
    val data: Data
) : PsMqttBaseResponse(), Parcelable {

    /**
     * Payload holding only the thing name, which is parcelled as a single string.
     */
    class Data(val thingName: String) : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, i: Int) {
            out.writeString(thingName)
        }

        class Creator : Parcelable.Creator<Data> {
            override fun createFromParcel(parcel: Parcel): Data {
                // The !! throws if a null string is read, so the name must always be written
                // non-null.
                return Data(parcel.readString()!!)
            }

            override fun newArray(i: Int): Array<Data?> {
                return arrayOfNulls(i)
            }
        }

        companion object {
            @JvmField
            val CREATOR = Creator()
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, i: Int) {
        meta.writeToParcel(out, i)
        // The error is written in serialized form and may be null; the reader casts it back to
        // Error?.
        out.writeSerializable(error)
        data.writeToParcel(out, i)
    }

    class Creator : Parcelable.Creator<PsGpsbProductDeletedResponse> {
        override fun createFromParcel(parcel: Parcel): PsGpsbProductDeletedResponse {
            return PsGpsbProductDeletedResponse(
                PsMqttResponseMeta.CREATOR.createFromParcel(parcel),
                parcel.readSerializable() as Error?,
                Data.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(i: Int): Array<PsGpsbProductDeletedResponse?> {
            return arrayOfNulls(i)
        }
    }

    companion object {
        @JvmField
        val CREATOR = Creator()
    }
}
