/*
 * Parsed reply of the notification update, echoing the thingName and the three notification flags
 * the call returns.
 */
package net.rensatix.platform.data.models.gpsb

/**
 * Answer of PATCH preferences/user/product/gpsbasic/{thingName} with the notification flags.
 */
data class PsGpsbUpdateNotificationsResponse(val data: Data) {
    data class Data(val thingName: String, val preferenceData: PreferenceData)

    data class PreferenceData(
        val sendErrorNotifications: Boolean,
        val sendExtendedOfflineNotifications: Boolean,
        val sendLowBatteryNotifications: Boolean
    )
}
