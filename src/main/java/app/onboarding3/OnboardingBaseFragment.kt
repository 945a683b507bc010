/*
 * Shared base for onboarding screens hosted by ActScfOnboarding. dialogPending marks that the
 * kind-0 failure dialog is due, showPendingDialog displays it on request, and the two result
 * methods clear the flag before swapping to the error or connected screen.
 */
package app.onboarding3

import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import app.base2.BaseFragment
import app.either.ActivityState
import app.either.Left
import app.either.Right
import net.rensatix.platform.views.belnelix.onboarding.ActScfOnboarding
import belnelix.onboarding.ErrorConnectingFragment
import belnelix.onboarding.WifiConnectedFragment

abstract class OnboardingBaseFragment : BaseFragment() {
    internal companion object {
        /**
         * A Left must carry a String message, or the cast fails.
         */
        internal fun dispatchResponse(response: ActivityState, onRight: () -> Unit, onLeft: (String) -> Unit) {
            when (response) {
                is Left -> onLeft(response.value as String)
                is Right -> onRight()
            }
        }
    }

    private var dialog: AlertDialog? = null
    var dialogPending: Boolean = false

    private fun dismissDialog() {
        // No dialog is touched while the activity is destroyed or finishing.
        getActivity()?.takeUnless { it.isDestroyed || it.isFinishing }?.let {
            dialog?.takeIf(AlertDialog::isShowing)?.dismiss()
        }
    }

    /**
     * Returns true whenever the flag is set, even if no dialog could be shown because the activity
     * is missing, finishing or not ActScfOnboarding; the flag itself stays set.
     */
    internal fun showPendingDialog(): Boolean =
        if (dialogPending) {
            dismissDialog()
            (activity as? ActScfOnboarding)?.takeUnless { it.isDestroyed || it.isFinishing }?.let {
                dialog = it.showDialog(OnboardingDialogAction(it, 0), true)
            }
            true
        } else false

    internal fun showRetryDialog() {
        dialogPending = false
        (requireActivity() as ActScfOnboarding).apply {
            showFragment(
                ErrorConnectingFragment(), true, true
            )
        }
    }

    internal fun showConnectionResult(isManual: Boolean?, success: Boolean) {
        dialogPending = false
        (requireActivity() as ActScfOnboarding).apply {
            // Without isManual, a selected network with wifiIsSecured 0 gives manual true; any
            // other value, or no selected network, gives false.
            val manualSetup = isManual ?: (viewModel.getSelectedNetwork()?.wifiIsSecured == 0)
            val thingNameValue = thingName
            showFragment(
                WifiConnectedFragment().apply {
                    arguments = bundleOf(
                        "args_success" to success,
                        "args_is_manual" to manualSetup,
                        "CONST_THING_NAME" to thingNameValue
                    )
                }
            )
        }
    }
}
