/*
 * Models a door battery report with thing name, voltage and percentage, parsed from JSON by Gson
 * and passed as a Parcelable. writeToParcel writes meta, then error as a Serializable, then data.
 * The Parcel constructor reads them back in that order, finding the meta and Data creators through
 * parcelableCreator. Data writes a string and two ints, and its constructor reads them in the same
 * order.
 */
package net.rensatix.platform.data.models.rensatix.mqtt

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class PsMqttDoorBatteryStatus(@SerializedName("meta") override val meta: PsMqttResponseMeta, @SerializedName("error") val error: Error?, @SerializedName("data") val data: Data
) : PsMqttBaseResponse(), Parcelable {

    data class Data(
        @SerializedName("thingName") val thingName: String,
        @SerializedName("voltage") val voltage: Int,
        @SerializedName("percentage") val percentage: Int
    ) : Parcelable {
        /**
         * The order string, int, int must match writeToParcel. The ints are taken as written with
         * no range check, and the !! throws if thingName was written as null.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readInt()
        ) {
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(thingName)
            parcel.writeInt(voltage)
            parcel.writeInt(percentage)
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
     * Data is read through Data.CREATOR, the type the data property
     * declares. It must stay in step with how that type writes itself in writeToParcel.
     */
    constructor(parcel: Parcel) : this(
        parcelableCreator<PsMqttResponseMeta>().createFromParcel(parcel),
        parcel.readSerializable() as Error?,
        parcelableCreator<Data>().createFromParcel(parcel)
    )

    /**
     * Meta goes first because the constructor reads it first, followed by error and data.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        meta.writeToParcel(parcel, flags)
        parcel.writeSerializable(error)
        data.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PsMqttDoorBatteryStatus> {
        override fun createFromParcel(parcel: Parcel): PsMqttDoorBatteryStatus {
            return PsMqttDoorBatteryStatus(parcel)
        }

        override fun newArray(size: Int): Array<PsMqttDoorBatteryStatus?> {
            return arrayOfNulls(size)
        }
    }
}
