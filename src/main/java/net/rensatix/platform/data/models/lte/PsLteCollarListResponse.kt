/*
 * Holds the collar list that arrives under the JSON key data, parcelable for passing between
 * Android components.
 */
package net.rensatix.platform.data.models.lte

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class PsLteCollarListResponse(
    @SerializedName("data")
    val collars: List<PsLteCollar>
) : Parcelable
