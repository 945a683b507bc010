/*
 * Carries an MQTT response that names a product's thing and type. Gson fills it from JSON by the
 * annotated field names, and it can also be written to and rebuilt from an Android Parcel. The
 * Parcel constructor reads meta, then the serialized error, then the nested Data, in the same
 * order writeToParcel writes them, so the two must change together. Each Parcelable class exposes
 * a CREATOR through its companion object so that instances can be recreated.
 */
package net.rensatix.platform.data.models.rensatix.mqtt

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PsMqttResponseProduct(
    @field:SerializedName("meta") override val meta: PsMqttResponseMeta,
    @field:SerializedName("error") val error: Error?,
    @field:SerializedName("data") val data: Data,
) : PsMqttBaseResponse(), Parcelable {

    /**
     * Reads the fields in write order. A null error written by writeSerializable comes back as
     * null from readSerializable.
     */
    constructor(parcel: Parcel) : this(
        PsMqttResponseMeta.CREATOR.createFromParcel(parcel),
        parcel.readSerializable() as Error?,
        Data.CREATOR.createFromParcel(parcel))

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        meta.writeToParcel(parcel, flags)
        parcel.writeSerializable(error)
        data.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    data class Data(
        @field:SerializedName("thingName") val thingName: String,
        @field:SerializedName("productType") val productType: String,
    ) : Parcelable {

        /**
         * writeToParcel always writes both strings from non-null properties, so these !!
         * assertions hold for parcels it produced.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString()!!)

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(thingName)
            parcel.writeString(productType)
        }

        override fun describeContents(): Int {
            return 0
        }

        class Creator : Parcelable.Creator<Data> {
            override fun createFromParcel(parcel: Parcel): Data {
                return Data(parcel)
            }

            override fun newArray(size: Int): Array<Data?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Data> = Creator()
        }
    }

    class Creator : Parcelable.Creator<PsMqttResponseProduct> {
        override fun createFromParcel(parcel: Parcel): PsMqttResponseProduct {
            return PsMqttResponseProduct(parcel)
        }

        override fun newArray(size: Int): Array<PsMqttResponseProduct?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PsMqttResponseProduct> = Creator()
    }
}
