/*
 * Parcelable wrapper that nests the license flag under a data field.
 */
package net.rensatix.platform.data.models.lte

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PsLteHasLicenseResponse(
    val data: PsLteHasLicenseData
) : Parcelable
