/*
 * Wraps one ResendEmailForSubscriptionsData so it can be passed in a Parcel, handing both writing
 * and reading to that class.
 */
package net.rensatix.platform.data.models.lte

import android.os.Parcel
import android.os.Parcelable

data class PsResendEmailForSubscriptionsResponse(val data: ResendEmailForSubscriptionsData) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Only the nested fields are written, with no type marker, so reading must call the nested
        // CREATOR directly, as createFromParcel does.
        data.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PsResendEmailForSubscriptionsResponse> {
        override fun createFromParcel(parcel: Parcel): PsResendEmailForSubscriptionsResponse {
            return PsResendEmailForSubscriptionsResponse(
                ResendEmailForSubscriptionsData.CREATOR.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<PsResendEmailForSubscriptionsResponse?> {
            return arrayOfNulls(size)
        }
    }
}
