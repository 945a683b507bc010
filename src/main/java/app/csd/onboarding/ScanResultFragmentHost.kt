package app.csd.onboarding

/** Host of the scan results screen. */
interface ScanResultFragmentHost {
    fun showAddDeviceFragment()
    fun showSetupFragment()
}
