/*
 * Runs one of ProductListFragment's actions, chosen by caseIndex when invoked. Indexes 0 and 1 go
 * through dispatch and yield Unit. Any other index returns the initial device list stored in the
 * fragment's arguments, so the Any result depends on the index the action was built with.
 */
package belnelix.onboarding

import android.os.Build
import app.onboarding3.OnboardingDialogAction
import net.rensatix.platform.data.models.belnelix.PsModelBelneLix
import net.rensatix.platform.views.belnelix.onboarding.ActBelneLixOnboarding
import net.rensatix.platform.views.belnelix.onboarding.ActScfOnboarding

/**
 * Device list actions for ProductListFragment.
 */
class DeviceListAction(
    private val owner: ProductListFragment,
    private val caseIndex: Int,
) : () -> Any {

    override fun invoke(): Any {
        return when (caseIndex) {
            0 -> dispatch()
            1 -> dispatch()
            else -> {
                val args = owner.requireArguments()
                // From Android 13 (TIRAMISU) the typed overload is used; older releases fall back
                // to the deprecated untyped one.
                val list: ArrayList<PsModelBelneLix>? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    args.getParcelableArrayList("args_initial_devices", PsModelBelneLix::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    args.getParcelableArrayList("args_initial_devices")
                }
                // A missing list argument makes this throw NullPointerException.
                list!!
            }
        }
    }

    private fun dispatch() {
        when (caseIndex) {
            0 -> {
                val device = owner.selectedDevice
                // Continuing needs a selected device with a non-blank MAC address; a MAC of only
                // spaces counts as missing and leads to the dialog below.
                if (device != null && !device.deviceMacAddress.isBlank()) {
                    (owner.activity as? ActScfOnboarding)?.let {
                        it.viewModel.mutableDevice.value = owner.selectedDevice!!
                        it.showFragment(WifiOnboardFragment())
                    }
                    // The older set-up (ActBelneLixOnboarding) goes on to the Wi-Fi list with its own showFragment.
                    (owner.activity as? ActBelneLixOnboarding)?.let { it.viewModel.mutableDevice.value = owner.selectedDevice!!; it.showFragment(WifiOnboardFragment()) }
                } else {
                    (owner.activity as? ActScfOnboarding)?.let {
                        // The dialog appears only under ActScfOnboarding; under any other activity
                        // this branch does nothing.
                        it.showDialog(OnboardingDialogAction(it, 2), true)
                    }
                }
            }
            else -> {
                (owner.activity as? ActScfOnboarding)?.let {
                    // Index 1 lands here and goes back through the activity's dispatcher, so any
                    // enabled back callbacks run first.
                    it.onBackPressedDispatcher.onBackPressed()
                }
            }
        }
    }
}

/** ProductListFragment's name for its actions (0 continue, 1 back, 2 initial devices). */
typealias ProductListAction = DeviceListAction

/** SearchingFragment's name for its actions (0/1 stop the scan, 5 the Bluetooth permission, 6 the permission request). */
typealias SearchingAction = PermissionAction
