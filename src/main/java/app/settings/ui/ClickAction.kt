package app.settings.ui

/** Host of the linked-pet list (ActSDTSettingsLinkedPet), which owns the selected pet. */
interface ClickAction
