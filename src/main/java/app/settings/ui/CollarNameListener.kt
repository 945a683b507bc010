package app.settings.ui

/**
 * Host of [CollarNameFragment] (ActSDTSettingsEditCollarName, or a parent fragment). No member is
 * called through it; the fragment only checks that its host takes this role.
 */
interface CollarNameListener
