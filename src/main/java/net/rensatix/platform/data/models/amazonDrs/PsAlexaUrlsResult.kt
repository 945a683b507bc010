/*
 * Holds an app URL, a fallback URL and a map of settings URLs keyed by string, and makes them
 * Parcelable. The map is flattened as its size followed by alternating key and value strings.
 * readStringHashMap rebuilds the map from that layout.
 */
package net.rensatix.platform.data.models.amazonDrs

import android.os.Parcel
import android.os.Parcelable

data class PsAlexaUrlsResult(
    val alexaAppUrl: String,
    val lwaFallbackUrl: String,
    val deviceSettingsUrls: HashMap<String, String>
) : Parcelable {

    private constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        readStringHashMap(parcel)
    )

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(alexaAppUrl)
        out.writeString(lwaFallbackUrl)
        // The size goes first so the reader knows how many pairs follow; for example, two entries
        // write 2, k1, v1, k2, v2.
        out.writeInt(deviceSettingsUrls.size)
        deviceSettingsUrls.forEach {
            out.writeString(it.key)
            out.writeString(it.value)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<PsAlexaUrlsResult> {
        override fun createFromParcel(parcel: Parcel): PsAlexaUrlsResult {
            return PsAlexaUrlsResult(parcel)
        }

        override fun newArray(size: Int): Array<PsAlexaUrlsResult?> {
            return arrayOfNulls(size)
        }

        /**
         * Reads the count, then that many key/value string pairs; a count of zero yields an empty
         * map, and a repeated key keeps the later value.
         */
        private fun readStringHashMap(parcel: Parcel): HashMap<String, String> {
            val size = parcel.readInt()
            val hashMap = HashMap<String?, String?>(size)
            for (i in 0 until size) {
                val key = parcel.readString()
                val value = parcel.readString()
                hashMap[key] = value
            }

            // Entries are stored unchecked, as they were read from the parcel
            @Suppress("UNCHECKED_CAST")
            return hashMap as HashMap<String, String>
        }
    }
}
