/*
 * Carries a token response whose snake_case JSON keys Gson maps onto camelCase fields, and makes
 * it Parcelable. The parcel layout is string, string, int, string, and writeToParcel and the
 * private parcel constructor must keep that same order.
 */
package net.rensatix.platform.data.models.amazonDrs

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PsAlexaAccessTokenResult(
    @SerializedName("access_token") val accessToken: String,
    @SerializedName("refresh_token") val refreshToken: String,
    @SerializedName("expires_in") val expiresIn: Int,
    @SerializedName("token_type") val tokenType: String,
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<PsAlexaAccessTokenResult> {
        override fun createFromParcel(parcel: Parcel): PsAlexaAccessTokenResult {
            return PsAlexaAccessTokenResult(parcel)
        }

        override fun newArray(size: Int): Array<PsAlexaAccessTokenResult?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; a null string in the parcel
     * throws at the !! operator.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()!!,
    )

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeString(accessToken)
        writeString(refreshToken)
        writeInt(expiresIn)
        writeString(tokenType)
    }
}
