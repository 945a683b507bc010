/*
 * A single callback whose job is picked by kind: kind 4 takes a Boolean, kind 5 an ActivityState,
 * kind 1 ignores its argument and moves on to the dashboard, and every other kind treats the
 * argument as an AlertDialog.Builder and fills it in configureDialog. Instances are passed to
 * ActScfOnboarding.showDialog and observeLiveData, and one kind can spawn another, as kind 5 shows
 * a kind-6 dialog.
 */
package app.onboarding3

import androidx.appcompat.app.AlertDialog
import app.base2.BaseDialogFragment
import app.base2.setNegativeButtonWithDefaultText
import app.base2.setPositiveButtonText
import app.renrenia.DismissOnClickListener
import app.either.ActivityState
import app.either.Left
import app.util3.observeLiveData
import net.rensatix.platform.R
import net.rensatix.platform.views.belnelix.dashboard.ActScfDashboard
import net.rensatix.platform.views.belnelix.onboarding.ActScfOnboarding
import belnelix.onboarding.LocationErrorFragment
import belnelix.onboarding.SearchingFragment
import belnelix.onboarding.exitDialogNegativeAction
import belnelix.onboarding.exitDialogPositiveAction
import belnelix.onboarding.protectionDialogNegativeAction
import belnelix.onboarding.protectionDialogPositiveAction

internal class OnboardingDialogAction(
    private val onboarding: ActScfOnboarding,
    private val kind: Int
) : (Any) -> Unit {
    override fun invoke(p1: Any) {
        when (kind) {
            4 -> {
                val flow = p1 as Boolean

                onboarding.dismissProgressDialog()

                // The hosted fragment's cleanup runs only when the value is true and that fragment
                // is added and not detached; fragmentHost is cleared in every case.
                onboarding.fragmentHost?.let { dialogFragment ->
                    dialogFragment.takeIf { flow && it.isAdded && !it.isDetached }?.let { visibleDialog ->
                        visibleDialog.dismissDialog(visibleDialog)
                        onboarding.supportFragmentManager.findFragmentByTag(LocationErrorFragment::class.java.name)
                            .let { fragment ->
                                (fragment as? BaseDialogFragment)?.dismiss()
                            }
                        onboarding.supportFragmentManager.findFragmentByTag(SearchingFragment::class.java.name)
                            .let { fragment ->
                                (fragment as? SearchingFragment)?.startScanTimeout()
                            }
                    }
                }
                onboarding.fragmentHost = null

                observeLiveData(
                    onboarding,
                    onboarding.viewModel.bluetoothEnabledAlias,
                    false,
                    OnboardingDialogAction(onboarding, 4)
                )
            }

            // Only a Left result opens a dialog; kind 6 matches no branch in configureDialog, so
            // it gets the enable-Bluetooth/location prompt.
            5 -> {
                (p1 as ActivityState).let { state ->
                    if (state is Left) onboarding.showDialog(
                        OnboardingDialogAction(onboarding, 6),
                        true
                    )
                }
            }

            1 -> {
                onboarding.dismissAlertDialog()
                // Nothing happens unless the view model has a Wi-Fi-added product, whose thingName
                // must be non-null; finish ends onboarding so Back does not return to it.
                onboarding.viewModel.getWifiAddedProduct()?.let { product ->
                    onboarding.startActivity(
                        ActScfDashboard.newIntent(onboarding, product.thingName!!, false)
                    )
                    onboarding.finish()
                }
            }

            else -> configureDialog(p1 as AlertDialog.Builder)
        }
    }

    /**
     * Kinds 3 and 2 build yes/no confirmations with their own strings and button actions, kind 0
     * builds the try-again failure dialog that OnboardingBaseFragment.showPendingDialog opens, and
     * every other kind, including 6, builds the enable-Bluetooth/location prompt.
     */
    private fun configureDialog(builder: AlertDialog.Builder) {
        when (kind) {
            3 -> with(builder) {
                setTitle(onboarding.getString(R.string.belnelix_onboarding_close_confirm_protection_title))
                setMessage(onboarding.getString(R.string.belnelix_onboarding_close_confirm_protection_desc))
                val positiveText = onboarding.getString(R.string.common_button_yes)
                setPositiveButtonText(positiveText, protectionDialogPositiveAction)
                // The negative button takes its default label from the helper; only the action
                // differs between kinds 3 and 2.
                setNegativeButtonWithDefaultText(onboarding, this, protectionDialogNegativeAction)
            }

            2 -> with(builder) {
                setTitle(onboarding.getString(R.string.belnelix_onboarding_exit_dialog_title))
                setMessage(onboarding.getString(R.string.belnelix_onboarding_exit_dialog_message))
                val positiveText = onboarding.getString(R.string.common_button_yes)
                setPositiveButtonText(positiveText, exitDialogPositiveAction)
                setNegativeButtonWithDefaultText(onboarding, this, exitDialogNegativeAction)
            }

            0 -> with(builder) {
                setTitle(R.string.belnelix_onboarding_fail_title)
                setMessage(R.string.belnelix_onboarding_fail_message)
                setPositiveButton(
                    R.string.belnelix_onboarding_fail_try_again,
                    onboarding::onConnectRetryDialogButton1Click
                )
                setNegativeButton(
                    R.string.belnelix_onboarding_fail_learn_more,
                    DismissOnClickListener(20)
                )
            }

            else -> with(builder) {
                setTitle(R.string.settings_enable_bt_msg_title)
                setMessage(R.string.settings_enable_location_msg)
                // Both buttons hand the click to separate handlers on the activity.
                setNegativeButton(
                    R.string.common_button_null,
                    onboarding::onGeofenceDisabledDialogButton1Click
                )
                setPositiveButton(
                    R.string.common_button_ok,
                    onboarding::onGeofenceDisabledDialogButton2Click
                )
            }
        }
    }
}
