/*
 * Holds per-product notification switches, keyed by thingName and productType. Every switch
 * defaults to false.
 */
package net.rensatix.platform.data.models.belnelix

data class PsProductPreferences(
    var thingName: String = "",
    var productType: String = "",
    var sendErrorNotifications: Boolean = false,
    var sendUnusualActivityNotifications: Boolean = false,
    var sendLateTrayChangeNotifications: Boolean = false,
    var sendExtendedOfflineNotifications: Boolean = false,
    var sendReminderNotifications: Boolean = false
)
