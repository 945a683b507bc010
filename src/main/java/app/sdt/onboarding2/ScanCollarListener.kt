package app.sdt.onboarding2

/** Host of ScanCollarFragment: asks the Bluetooth permissions, then runs [onGranted]. */
interface ScanCollarListener {
    fun requestBlePermissions(fragment: ScanCollarFragment, onGranted: () -> Unit)
}
