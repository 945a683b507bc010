package net.rensatix.platform.data.models.lte

import android.os.Parcel
import android.os.Parcelable

/**
 * The parcel holds only the wrapped fence with no header, so its layout is the same as a
 * PsWelraLix parcel.
 */
data class PsWelraLixResponse(
    val data: PsWelraLix
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            data.writeToParcel(this, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PsWelraLixResponse> {
            override fun createFromParcel(parcel: Parcel): PsWelraLixResponse {
                return PsWelraLixResponse(
                    data = PsWelraLix.CREATOR.createFromParcel(parcel)
                )
            }

            override fun newArray(size: Int): Array<PsWelraLixResponse?> {
                return arrayOfNulls(size)
            }
        }
    }
}
