/*
 * Parcelable holder for one flag saying whether a license exists.
 */
package net.rensatix.platform.data.models.lte

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PsLteHasLicenseData(
    val hasLicense: Boolean
) : Parcelable
