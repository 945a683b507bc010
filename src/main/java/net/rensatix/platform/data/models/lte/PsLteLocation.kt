/*
 * Parcelable LTE position whose coordinates are required; the escape flag, timestamp, quality and
 * source may each be null.
 */
package net.rensatix.platform.data.models.lte

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PsLteLocation(
    val lat: Double,
    val lng: Double,
    val escaped: Boolean?,
    val timestamp: String?,
    val qual: Int?,
    val source: PsLteLocationSource?
) : Parcelable
