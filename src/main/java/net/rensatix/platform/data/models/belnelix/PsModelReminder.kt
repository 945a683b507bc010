/*
 * Mutable reminder record keyed by thing name. Every field has a default (an empty string, zero or
 * false), so Kotlin also generates a no-argument constructor.
 */
package net.rensatix.platform.data.models.belnelix

data class PsModelReminder(
     var thingNameReminderType: String = "",
     var thingName: String = "",
     var counter: Int = 0,
     var nextExecution: String = "",
     var reminderType: String ="",
     var status: String = "",
     var counterType: String = "",
     var time: String = "",
     var reminderPeriod:String = "",
     var paused: Boolean = false
)
