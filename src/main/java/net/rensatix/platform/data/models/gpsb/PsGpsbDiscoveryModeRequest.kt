/*
 * Parcelable request to put a thing into discovery mode; productType defaults to the GPSB collar's
 * product identifier unless a caller passes another.
 */
package net.rensatix.platform.data.models.gpsb

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import net.rensatix.platform.data.models.PsCollarType

@Parcelize
data class PsGpsbDiscoveryModeRequest (
    val thingName: String,
    val productType: String = PsCollarType.GPSB_COLLAR.productIdentifier
    ): Parcelable
