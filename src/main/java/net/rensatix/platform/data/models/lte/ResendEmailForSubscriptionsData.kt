/*
 * Holds a subscription URL, which Gson maps from the JSON key url, together with a
 * ShopifyAccessToken, and parcels them in a fixed order: the URL string first, then the token's
 * own fields.
 */
package net.rensatix.platform.data.models.lte

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ResendEmailForSubscriptionsData(@SerializedName("url") val subscriptionUrl: String,
                                           val shopifyAccessToken: ShopifyAccessToken) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(subscriptionUrl)
        // The token writes its two strings straight into this Parcel, so createFromParcel must
        // read the URL before handing the Parcel to ShopifyAccessToken.CREATOR.
        shopifyAccessToken.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ResendEmailForSubscriptionsData> {
        override fun createFromParcel(parcel: Parcel): ResendEmailForSubscriptionsData {
            return ResendEmailForSubscriptionsData(
                subscriptionUrl = parcel.readString()!!,
                shopifyAccessToken = ShopifyAccessToken.CREATOR.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<ResendEmailForSubscriptionsData?> {
            return arrayOfNulls(size)
        }
    }
}
