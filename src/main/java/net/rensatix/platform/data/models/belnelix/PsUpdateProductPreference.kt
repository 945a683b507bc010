/*
 * Carries a thing name and five notification flags; every field has a default, so an instance can
 * be built with no arguments.
 */
package net.rensatix.platform.data.models.belnelix

data class PsUpdateProductPreference(
    var thingName: String = "",
    var sendErrorNotifications:Boolean = false,
    var sendUnusualActivityNotifications:Boolean = false,
    var sendLateTrayChangeNotifications:Boolean = false,
    var sendExtendedOfflineNotifications:Boolean = false,
    var sendReminderNotifications:Boolean = false
)
