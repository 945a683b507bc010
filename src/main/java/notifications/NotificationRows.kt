package notifications

/*
 * The LTE notification rows under the names the switch handler (app.schedule.ui.ActionHandler
 * kind 2) builds them by, in the screen's row order after the first (pet escape):
 * see PreferenceToggles.kt for the preference field each one sets.
 */

/** Fence error notifications (the 2nd row). */
typealias StatusNotification = app.collar.state.FlagEventC

/** Low battery notifications (the 3rd row). */
typealias AlertsNotification = app.collar.state.FlagEventA

/** Extended offline notifications (the 4th row). */
typealias UpdatesNotification = app.collar.state.FlagEventB

/** A row's setting is being saved: its switch is disabled until the save ends. */
typealias NotificationSettingChanged = app.collar.state.ChangingNotification
