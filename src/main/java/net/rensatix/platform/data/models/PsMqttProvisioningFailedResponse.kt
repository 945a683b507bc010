/*
 * Carries a failed provisioning message: a meta block, an optional error and the device data with
 * its failure reason. It flattens all three into an Android Parcel and rebuilds them from it.
 * writeToParcel writes meta, then the error as a serializable, then data, and createFromParcel
 * reads them back in that same order. The two methods must therefore change together.
 */
package net.rensatix.platform.data.models

import android.os.Parcel
import android.os.Parcelable
import net.rensatix.platform.data.models.rensatix.mqtt.PsMqttBaseResponse
import net.rensatix.platform.data.models.rensatix.mqtt.PsMqttResponseMeta

data class PsMqttProvisioningFailedResponse(
    override val meta: PsMqttResponseMeta,
    val error: Error?,
    val data: Data
) : PsMqttBaseResponse(), Parcelable {

    class Data(
        val thingName: String,
        val productType: String,
        val failureReason: String
    ) : Parcelable {

        /**
         * Writes the three strings in the exact order createFromParcel reads them back.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(thingName)
            parcel.writeString(productType)
            parcel.writeString(failureReason)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Data> {
            override fun createFromParcel(parcel: Parcel): Data {
                // Each readString is forced non-null with !!, so a parcel holding a null string
                // here throws instead of building a Data.
                return Data(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                )
            }

            override fun newArray(size: Int): Array<PsMqttProvisioningFailedResponse.Data?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        meta.writeToParcel(parcel, flags)
        // writeSerializable accepts null, so a missing error comes back as null through the
        // nullable cast in createFromParcel.
        parcel.writeSerializable(error)
        data.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PsMqttProvisioningFailedResponse> {
        override fun createFromParcel(parcel: Parcel): PsMqttProvisioningFailedResponse {
            return PsMqttProvisioningFailedResponse(
                PsMqttResponseMeta.CREATOR.createFromParcel(parcel),
                parcel.readSerializable() as Error?,
                Data.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<PsMqttProvisioningFailedResponse?> {
            return arrayOfNulls(size)
        }
    }
}
