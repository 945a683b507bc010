/*
 * Holds a mutable list of PsModelReminder entries, empty by default.
 */
package net.rensatix.platform.data.models.belnelix

data class PsReminderResponse(
    var reminders: ArrayList<PsModelReminder> = ArrayList()
)
