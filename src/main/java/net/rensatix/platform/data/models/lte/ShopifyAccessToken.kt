/*
 * Parcels an access token and its expiry as two strings, written and read in the same order.
 */
package net.rensatix.platform.data.models.lte

import android.os.Parcel
import android.os.Parcelable

data class ShopifyAccessToken(val accessToken: String, val expiresAt: String) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(accessToken)
        parcel.writeString(expiresAt)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ShopifyAccessToken> {
        override fun createFromParcel(parcel: Parcel): ShopifyAccessToken {
            // Kotlin evaluates arguments left to right, so the first string read becomes
            // accessToken and the second becomes expiresAt; a null in either slot throws.
            return ShopifyAccessToken(parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<ShopifyAccessToken?> {
            return arrayOfNulls(size)
        }
    }
}
