package ltesettingsnav

/** The LTE settings screen of one charging base: its thing name and display name (opens the base details). */
typealias CradleSettingsScreen = app.lte.screens.ThingSettingsScreen
