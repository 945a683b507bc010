/*
 * Carries only the shared response meta, read from the "meta" JSON key, and passes it through a
 * Parcel.
 */
package net.rensatix.platform.data.models.rensatix.mqtt

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PsMqttResponse(
    @SerializedName("meta")
    override val meta: PsMqttResponseMeta,
) : PsMqttBaseResponse(), Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Delegates entirely to meta, so createFromParcel reads nothing but a PsMqttResponseMeta
        // from the Parcel.
        meta.writeToParcel(dest, flags)
    }

    companion object CREATOR : Parcelable.Creator<PsMqttResponse> {
        override fun createFromParcel(parcel: Parcel): PsMqttResponse {
            return PsMqttResponse(
                meta = PsMqttResponseMeta.CREATOR.createFromParcel(parcel),
            )
        }

        override fun newArray(size: Int): Array<PsMqttResponse?> {
            return arrayOfNulls(size)
        }
    }
}
