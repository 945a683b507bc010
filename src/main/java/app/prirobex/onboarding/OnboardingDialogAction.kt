/*
 * Acts as a callback whose argument type depends on caseIndex: case 0 expects a Boolean, case 1 an
 * ActivityState, and any other case an AlertDialogBuilder. Case 1 hands a Left state on to a
 * case-2 instance, which fills in the location-services prompt through configureDialog. Case 0
 * closes the stored state dialog and the location fragment, then restarts the product scan. The
 * button listeners carry their own indexes, 0 to 3, and the dismiss listeners carry 5 or 6.
 */
package app.prirobex.onboarding

import app.base2.BaseDialogFragment
import app.renrenia.PriroBexFragment
import app.renrenia.DismissOnClickListener
import app.csd.onboarding.ScanProductFragment
import app.dialog.AlertDialogBuilder
import app.either.ActivityState
import app.either.Left
import net.rensatix.platform.R
import net.rensatix.platform.views.prirobex.onboarding.ActCSDOnBoarding
import app.prisano.ui.PrisaNoLocationFragment

class OnboardingDialogAction(
    val boarding: ActCSDOnBoarding,
    val caseIndex: Int
) : (Any?) -> Any? {

    /**
     * Case 2 builds the location prompt. Case 3 and every other value show the same Bluetooth text
     * and differ only in the Yes listener index (2 or 3) and the dismiss id (5 or 6).
     */
    fun configureDialog(builder: AlertDialogBuilder) {
        when (caseIndex) {
            2 -> builder.run {
                setTitle(R.string.smart_door_gps_location)
                setMessage(R.string.it_seems_that_your_location_services_are_turned_off_on_your_device_so_we_cannt_automatically_fetch_your_location_if_you_permit_enabling_the_location_services_your_latitude_and_longitude_wil_be_saved_automatically_and_linked_to_this_device)
                setPositiveButton(R.string.btn_turn_on, OnboardingClickListener(boarding, 0))
                setNegativeButton(R.string.btn_retry, OnboardingClickListener(boarding, 1))
            }
            3 -> builder.run {
                setTitle(R.string.bluetooth_not_enabled)
                setMessage(R.string.turn_on_bluetooth_device_settings)
                setNegativeButton(R.string.btn_yes, OnboardingClickListener(boarding, 2))
                setPositiveButton(R.string.dismiss, DismissOnClickListener(5))
            }
            else -> builder.run {
                setTitle(R.string.bluetooth_not_enabled)
                setMessage(R.string.turn_on_bluetooth_device_settings)
                setNegativeButton(R.string.btn_yes, OnboardingClickListener(boarding, 3))
                setPositiveButton(R.string.dismiss, DismissOnClickListener(6))
            }
        }
    }

    override fun invoke(o: Any?): Any? = when (caseIndex) {
        0 -> {
            // The cast is unchecked, so any non-Boolean argument throws ClassCastException before
            // the progress dialog is dismissed.
            val booleanValue = o as Boolean
            boarding.dismissProgressDialog()
            // Only tear down the open dialogs while the state dialog is still attached
            boarding.stateHolder
                ?.takeIf { booleanValue && it.isAdded && !it.isDetached }
                ?.let {
                    // The state dialog is dismissed first, then any location fragment. A
                    // ScanProductFragment found by its class-name tag then starts a delayed scan
                    // again.
                    it.dismiss()
                    (boarding.supportFragmentManager
                        .findFragmentByTag(PrisaNoLocationFragment::class.java.name) as? BaseDialogFragment)
                        ?.dismiss()
                    ((boarding.supportFragmentManager
                        .findFragmentByTag(ScanProductFragment::class.java.name) as? PriroBexFragment) as? ScanProductFragment)
                        ?.startDelayedScan()
                }
            // The reference is cleared even when the flag was false or the dialog was detached, so
            // a later call finds no stateHolder.
            boarding.stateHolder = null
            Unit
        }
        1 -> {
            // Only a Left state opens the dialog, and any other ActivityState is ignored. An
            // argument that is not an ActivityState throws here.
            if ((o as ActivityState) is Left) {
                boarding.showDialog({ OnboardingDialogAction(boarding, 2).invoke(this) }, true)
            }
            Unit
        }
        else -> {
            // Any caseIndex other than 0 or 1 reaches this branch, including values above 3, which
            // fall to configureDialog's else branch.
            configureDialog(o as AlertDialogBuilder)
            Unit
        }
    }
}
