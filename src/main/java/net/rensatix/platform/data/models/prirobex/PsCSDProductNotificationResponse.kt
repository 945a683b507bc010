/*
 * Wraps the "data" object of a notification-preferences response so it can be parceled. It adds
 * nothing of its own to the parcel: writeToParcel and the Creator both delegate to the wrapped
 * type. The bytes are therefore exactly those of PsCSDProductPreferenceNotificationResponse, and
 * in turn those of PsCSDProductNotification.
 */
package net.rensatix.platform.data.models.prirobex

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PsCSDProductNotificationResponse (
    @SerializedName("data")
    val data: PsCSDProductPreferenceNotificationResponse
): Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // No presence flag is written, so data must be non-null, as its type requires.
        data.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<PsCSDProductNotificationResponse> {
        override fun createFromParcel(parcel: Parcel): PsCSDProductNotificationResponse {
            return PsCSDProductNotificationResponse(
                PsCSDProductPreferenceNotificationResponse.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<PsCSDProductNotificationResponse?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PsCSDProductNotificationResponse> = Creator()
    }
}
