/*
 * Holds one activity record, filled by Gson and passed between Android components as a Parcelable.
 * writeToParcel writes four strings and then two ints, and the nested Creator reads them back in
 * exactly that order, so any change to the fields must change both sides alike. Only some
 * properties carry explicit JSON key names; source and amount are matched by their property names.
 */
package net.rensatix.platform.data.models.selretra

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PsSelreTraActivity(
        @SerializedName("message_type") val messageType:String,
        @SerializedName("time") val time:String,
        @SerializedName("thingName") val thingName:String,
        val source:String,
        val amount:Int,
        @SerializedName("isFoodLow")val isFoodLow:Int
): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(messageType)
        parcel.writeString(time)
        parcel.writeString(thingName)
        parcel.writeString(source)
        parcel.writeInt(amount)
        parcel.writeInt(isFoodLow)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PsSelreTraActivity> = Creator()

        /**
         * Strings are empty and numbers zero; the deserializer starts from this and fills fields
         * in through copy.
         */
        fun getEMPTY(): PsSelreTraActivity {
            return PsSelreTraActivity("", "", "", "", 0, 0) // Create an instance representing an empty object
        }

    }

    class Creator : Parcelable.Creator<PsSelreTraActivity> {
        override fun createFromParcel(parcel: Parcel): PsSelreTraActivity {
            return PsSelreTraActivity(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<PsSelreTraActivity?> {
            return arrayOfNulls(size)
        }
    }
}
