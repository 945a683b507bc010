/*
 * Holds the "productPreferences" object of a notification-preferences response and parcels it by
 * delegating to PsCSDProductNotification. Its parcel layout is that class's layout unchanged:
 * thingName, a 0/1 flag, then the six preference ints when the flag is 1.
 */
package net.rensatix.platform.data.models.prirobex

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PsCSDProductPreferenceNotificationResponse(
    @SerializedName("productPreferences")
    val productPreferences: PsCSDProductNotification
): Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        productPreferences.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<PsCSDProductPreferenceNotificationResponse> {
        override fun createFromParcel(parcel: Parcel): PsCSDProductPreferenceNotificationResponse {
            // Reads with the inner CREATOR directly, because writeToParcel wrote the fields inline
            // with no class name or flag of its own.
            return PsCSDProductPreferenceNotificationResponse(
                PsCSDProductNotification.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<PsCSDProductPreferenceNotificationResponse?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PsCSDProductPreferenceNotificationResponse> = Creator()
    }
}
