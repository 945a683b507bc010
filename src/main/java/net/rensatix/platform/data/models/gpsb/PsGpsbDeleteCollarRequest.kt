/*
 * Parcelable request naming a collar to delete by serial number, module ID and thing name.
 */
package net.rensatix.platform.data.models.gpsb

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PsGpsbDeleteCollarRequest(
    val serialNumber: String,
    val moduleId: String,
    val thingName: String
) : Parcelable
