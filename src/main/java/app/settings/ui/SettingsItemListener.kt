package app.settings.ui

import app.fenbeno.items.ListItem

/** Host of a collar settings list: a tapped row's item comes here. */
interface SettingsItemListener {
    fun handleSettingsEvent(event: ListItem)
}
