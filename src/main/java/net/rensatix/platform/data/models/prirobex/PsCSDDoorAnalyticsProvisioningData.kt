package net.rensatix.platform.data.models.prirobex

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

/**
 * hasCustomName may be null, and the timing and duration fields stay null unless supplied.
 */
@Parcelize
data class PsCSDDoorAnalyticsProvisioningData(
    val thingName: String,
    val openNetwork: Boolean,
    val manualNetwork: Boolean,
    val networkAttempts: Int,
    val hasCustomName: Boolean?,
    val petsCount: Int,
    val visitedInstructions: Boolean,
    val startTime: Long? = null,
    val endTime: Long? = null,
    val endTimeBleDevice: Long? = null,
    val duration: Int? = null,
    val durationBleDevice: Int? = null,
    /** Provisioning tries; 1 once provisioning has started. */
    val provisioningAttempt: Int = 0,
    /** The door's BLE MAC address without colons. */
    val deviceName: String? = null,
    /** Set when the user reported not seeing the Wi-Fi step's light pattern. */
    val isWiFiProvisionError: Boolean = false,
) : Parcelable
