/*
 * Parcelable request naming the hub to delete solely by its thing name.
 */
package net.rensatix.platform.data.models.gpsb

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PsGpsbDeleteHubRequest(
    val thingName: String
) : Parcelable
