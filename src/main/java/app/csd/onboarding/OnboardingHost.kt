package app.csd.onboarding

/** Host of the scan and Wi-Fi status screens of the door onboarding. */
interface OnboardingHost {
    fun performAppCancel()
    fun showAddDoorAlertFragment()
    fun showBleScanPermission(fragment: ScanProductFragment, showError: Boolean)
    fun showBluetoothPermissionPrompt(onAccept: () -> Unit)
    fun showLocationPermissionDialog(onAccept: () -> Unit)
    fun showScanResultsFragment()
    fun handleViewState(fragment: WifiStatusFragment, viewState: WifiStatusState, thingName: String?)
}
