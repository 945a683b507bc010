/*
 * Holds one activity record for a product, keyed by thingName. Parcelize generates the Parcelable
 * code from the constructor properties, and the defaults let it be built empty.
 */
package net.rensatix.platform.data.models.belnelix

import android.os.Parcelable

@kotlinx.parcelize.Parcelize
data class PsProductActivity(
    var timestamp: String = "",
    var offlineRakeCount: Int = 0,
    var rssi: Int = 0,
    var ticks: Long = 0,
    var boots: Int = 0,
    var firmware: String = "",
    var bootReason: Int = 0,
    var code: String = "",
    var thingName: String = ""
) : Parcelable
