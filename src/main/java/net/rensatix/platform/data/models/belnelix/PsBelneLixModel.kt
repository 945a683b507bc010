/*
 * Holds one record's names, identifiers, timestamp strings and three notification flags; each
 * field has a default, so construction needs no arguments.
 */
package net.rensatix.platform.data.models.belnelix

data class PsBelneLixModel(
    val thingName: String = "",
    val sendErrorNotifications: Boolean = false,
    val sendUnusualActivityNotifications: Boolean = false,
    val updatedAt: String = "",
    val groupId: String = "",
    val createdAt: String = "",
    val friendlyName: String = "",
    val sessionIdentifier: String = "",
    val sendReminderNotifications: Boolean = false,
    val productName: String = ""
)
