package net.rensatix.platform.views.torsavo.dashboard.home.sleepmode

/** Which of the sleep mode screen's two time pickers an action is for. */
enum class PickerThing {
    STARTING,
    ENDING
}
