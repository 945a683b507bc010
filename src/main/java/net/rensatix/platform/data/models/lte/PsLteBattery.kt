/*
 * Parcelable battery reading; level may be null, status may not.
 */
package net.rensatix.platform.data.models.lte

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PsLteBattery(val level: Int?, val status: String) : Parcelable
