package app.ui.collar

/** Hosts SavingSettingsDialogFragment, which reports a cancel while the collar settings are saved. */
interface SavingSettingsHost {
    fun onFenceSettingsSaved()
}
