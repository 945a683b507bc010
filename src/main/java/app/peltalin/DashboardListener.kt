package app.peltalin

/** Host of the door dashboard's settings and schedule tabs. */
interface DashboardListener {
    fun onModeSwitchCheckChanged(checked: Boolean)
    fun onFirmwareClicked()
    fun onRenameClicked()
    fun onAudioClicked()
    fun onConfigurationClicked()
    fun onRemoveClicked()
    fun onGetStartedClicked()
}
