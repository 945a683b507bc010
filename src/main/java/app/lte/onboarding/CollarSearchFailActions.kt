/*
 * Maps an integer kind to the action behind one button of the collar search-failure dialog, or to
 * the dialog's lazy thing-name lookup. The same class serves as a click handler and as a lazy
 * initializer, which is why invoke returns Any: Unit for the click kinds, and a String for the
 * lookup kind. Each click kind reaches the collar setup fragment through the dialog's listener.
 */
package app.lte.onboarding

import kotlin.jvm.internal.Lambda
import net.rensatix.platform.viewmodels.lte.onboarding.PsLteProvisioningViewModel

/**
 * Button actions for the search-failed dialog, chosen by kind. 0 retries the Bluetooth check. 1
 * and 2 close the overlay and clear the poll, provisioning and scan disposables. Any other
 * kind returns the thing name.
 */
class CollarSearchFailActions(private val owner: LteCollarSearchFailFragment, private val kind: Int) :
    Lambda<Any>(0),
    Function0<Any> {
    override fun invoke(): Any =
        when (kind) {
            0 -> {
                dispatch()
            }
            1 -> {
                dispatch()
            }
            2 -> {
                dispatch()
            }
            else -> {
                // requireArguments throws when the dialog has no arguments, and the !! throws when
                // the key is absent, so the dialog must be created with a thing name.
                owner.requireArguments().getString("CONST_THING_NAME")!!
            }
        }

    private fun dispatch() {
        when (kind) {
            0 ->
                {
                    val host: DashboardFragment = owner.listener
                    // The cast throws ClassCastException when the listener is any other
                    // DashboardFragment, so only the collar setup fragment can host this dialog.
                    val fragment: LteCollarSetupFragment = host as LteCollarSetupFragment
                    fragment.checkBleAndProceed()
                }
            1 ->
                {
                    val host: DashboardFragment = owner.listener
                    val fragment: LteCollarSetupFragment = host as LteCollarSetupFragment
                    fragment.dismissDialog(true)
                    val model: PsLteProvisioningViewModel = fragment.viewModel
                    // The view model is activity-scoped, so these clears act on work shared with
                    // every fragment using it, not just this dialog.
                    model.pollDisposables.clear()
                    model.provisioningDisposables.clear()
                    model.scanDisposables.clear()
                }
            else ->
                {
                    val host: DashboardFragment = owner.listener
                    val fragment: LteCollarSetupFragment = host as LteCollarSetupFragment
                    fragment.dismissDialog(true)
                    val model: PsLteProvisioningViewModel = fragment.viewModel
                    model.pollDisposables.clear()
                    model.provisioningDisposables.clear()
                    model.scanDisposables.clear()
                }
        }
    }
}
