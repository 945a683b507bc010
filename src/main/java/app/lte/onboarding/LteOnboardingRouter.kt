/*
 * Turns emitted states into UI changes on the LTE collar onboarding fragments. Each
 * LteOnboardingRouter is a (Any?) -> Unit function, so it can be passed wherever a state callback
 * is expected. The integer kind, fixed at construction, decides how the argument is cast and which
 * fragment type the stored receiver is cast to. The setup branch drives LteCollarSetupFragment
 * through busy indicators, dialogs and navigation, reading and writing its isSetupRequested and
 * isReady flags and the view model's stateLive. The update branch toggles views in
 * CollarUpdateFragment's binding, and the dialog branch opens a dialog only while currentDialog is
 * null and clears it on NoneState.
 */
package app.lte.onboarding

import androidx.core.content.ContextCompat
import app.bluetooth.dialog.HardDenyFragments
import app.dialog.PsIconTitleDialogView
import app.util3.DialogHelper
import extensions.animateVisibility
import app.util3.clearActivityBusy
import extensions.fadeIn
import extensions.fadeOutGone
import extensions.loadImage
import extensions.loadCircleImage
import app.util3.setActivityBusy
import net.rensatix.platform.R
import app.cradle.state.BleConnectionState as CollarSetupViewState
import app.cradle.state.CollarDocked
import app.cradle.state.Error
import app.cradle.state.ErrorBleIssue
import app.cradle.state.Initial
import app.cradle.state.InitialState
import app.cradle.state.Loaded
import app.cradle.state.LoadingProduct
import app.cradle.state.LoadingState
import app.cradle.state.RequiresEnableBle
import app.cradle.state.Success
import app.cradle.state.UnableToSearchForUpdatesState
import app.cradle.state.UpToDateState
import app.cradle.state.UpdateAvailableState
import app.cradle.state.UpdateFailedState
import app.cradle.state.UpdateState
import app.cradle.state.UpdatingState
import app.cradle.state.CradleState as PsCollarUpdateDialogState
import app.cradle.state.ChargingBaseOutOfDate
import app.cradle.state.CollarUndocked
import app.cradle.state.NoneState
import net.rensatix.platform.viewmodels.lte.onboarding.PsLteCollarUpdateViewModel

// Function reference that forwards an emitted state to a fragment handler, chosen by `kind`:
// 0 = collar setup view state, 1 = collar update view state, otherwise = collar update dialog state.
class LteOnboardingRouter(val kind: Int, private val receiver: Any?) : (Any?) -> Unit {
    /**
     * Called once per emitted state. The argument is cast without a check, so a value of the wrong
     * type for this kind throws ClassCastException rather than being ignored.
     */
    override fun invoke(p1: Any?) {
        // Any kind other than 0 or 1 falls to the dialog-state branch, so the receiver must then
        // be a CollarUpdateFragment.
        when (kind) {
        0 -> { val state: CollarSetupViewState = p1 as CollarSetupViewState
            // This local shadows the constructor property, so every receiver below in this branch
            // is the typed fragment.
            val receiver = (receiver as LteCollarSetupFragment)
            when (state) {
                is Initial -> { /* no-op */ }
                is LoadingProduct -> { receiver.setActivityBusy(true) }
                is Loaded -> {
                    // Ends the busy indicator that LoadingProduct switched on.
                    receiver.clearActivityBusy()
                    val productType = receiver.productType
                    // This reads the view model's current stateLive value, not the state just
                    // received. A Success there marks the fragment ready, and any other value
                    // triggers a new cradle fetch for the same thing name and product type.
                    when (receiver.viewModel.stateLive.value) {
                        is Success -> {
                            receiver.isReady = true
                            receiver.clearActivityBusy()
                            // onProductFound runs only for a pending setup request, and clearing
                            // the flag afterwards keeps it from firing again on a later Success.
                            if (receiver.isSetupRequested) {
                                receiver.onProductFound()
                                receiver.isSetupRequested = false
                            }
                        }
                        else -> receiver.viewModel.fetchLteCradle(receiver.thingName, productType)
                    }
                    // Runs on every Loaded emission, whichever inner branch was taken, so
                    // summaries are refreshed and onboarding is completed each time.
                    receiver.viewModel.refreshProductSummaries(receiver.thingName)
                    receiver.viewModel.completeOnboarding()
                }
                is ErrorBleIssue -> if (receiver.isSetupRequested) {
                    // The error in stateLive is replaced with Initial, which this router treats as
                    // a no-op, before the dialog opens.
                    receiver.viewModel.stateLive.value = Initial.INSTANCE
                    // productType is force-unwrapped, so a null product type throws here.
                    receiver.showDialog(CollarFoundFragment.newInstance(receiver.productType!!), true)
                }
                is Error -> if (receiver.isSetupRequested) {
                    // Same pattern as the BLE issue: reset to Initial, then show the reset-failure
                    // dialog with the reason code and product type carried by the error state.
                    receiver.viewModel.stateLive.value = Initial.INSTANCE
                    receiver.showDialog(
                        CollarResetFailedFragment.newInstance(state.reasonCode, state.productType), true
                    )
                }
                is CollarDocked -> if (receiver.isSetupRequested) {
                    // Unlike the error cases, stateLive is not reset here, so the docked state
                    // stays in place after the dialog opens.
                    receiver.showDialog(CollarStateFlowDialog.newInstance(state.productType), true)
                }
                is Success -> {
                    // With a pending request, the listener navigates to device details for the
                    // found collar, and the flag is cleared so the navigation happens once.
                    if (receiver.isSetupRequested) {
                        val collarFound = state.collarFound
                        receiver.listener.showDeviceDetails(receiver, collarFound.thingName, collarFound.productType)
                        receiver.isSetupRequested = false
                    }
                    // The fragment is marked ready and busy is cleared even when no setup was
                    // requested.
                    receiver.isReady = true
                    receiver.clearActivityBusy()
                    if (receiver.isSetupRequested) {
                        receiver.onProductFound()
                        receiver.isSetupRequested = false
                    }
                }
                is RequiresEnableBle -> {
                    // This dialog is shown whether or not setup was requested, and
                    // state.isHardDeny selects the variant built by HardDenyFragments.
                    receiver.showDialog(HardDenyFragments.newInstance(state.isHardDeny), false)
                    // Resetting to Initial after showing the dialog leaves stateLive in the no-op
                    // state.
                    receiver.viewModel.stateLive.value = Initial.INSTANCE
                }
            }
        }
        // The update branch only changes views in the fragment's binding and does not touch any
        // view model.
        1 -> { val state: UpdateState = p1 as UpdateState
            val receiver = (receiver as CollarUpdateFragment)
            when (state) {
                is LoadingState -> receiver.binding.run {
                    ivAvatar.loadCircleImage(state.profileImage)
                    val petName = state.petName
                    // The pet name fills the placeholder in both the title and the description
                    // strings.
                    titleView.text = receiver.getString(R.string.ps_update_dog_firmware_loading, petName)
                    descriptionView.text = receiver.getString(R.string.ps_collar_update_checking_title, petName)
                    tvUpdateStatus.run {
                        text = receiver.getString(R.string.ps_collar_update_checking_status_text)
                        fadeIn()
                    }
                    // While checking, only the spinner and status are shown. The error text, retry
                    // button and done button are hidden.
                    pbLoading.fadeIn()
                    tvErrorDescription.fadeOutGone()
                    btnTryAgain.fadeOutGone()
                    btnDone.fadeOutGone()
                }
                is UpToDateState -> receiver.binding.run {
                    tvUpdateStatus.text = receiver.getString(R.string.ps_collar_update_up_to_date, state.petName)
                    val version = state.fwVersion
                    // The version is shown with a v prefix, for example fwVersion 2.1.0 becomes
                    // v2.1.0.
                    versionView.text = String.format("v%s", version)
                    // updateComplete decides the card label: true shows the completed text, false
                    // shows the reboot text.
                    firmwareActionView.text = receiver.getString(
                        if (state.updateComplete) R.string.ps_update_complete
                        else R.string.ps_update_firmware_button_reboot
                    )
                    firmwareProgressView.complete()
                    mcvFirmwareUpdate.run {
                        // The firmware card is shown only when a version is known, and it is
                        // disabled so it cannot be tapped while up to date.
                        animateVisibility(version != null)
                        isEnabled = false
                    }
                    tvUpdateStatus.fadeIn()
                    versionView.fadeIn()
                    btnDone.fadeIn()
                    pbLoading.fadeOutGone()
                    tvEstimatedTime.fadeOutGone()
                    llInfoBox.fadeOutGone()
                }
                is UpdateAvailableState -> receiver.binding.run {
                    tvUpdateStatus.text = receiver.getString(R.string.ps_collar_update_update_available)
                    versionView.text = String.format("v%s", state.fwVersion)
                    firmwareActionView.text = receiver.getString(R.string.ps_collar_update_update_available)
                    // The progress view is stopped rather than completed, and the card is
                    // re-enabled so it can be tapped.
                    firmwareProgressView.stop(null)
                    mcvFirmwareUpdate.run {
                        isEnabled = true
                        fadeIn()
                    }
                    tvUpdateStatus.fadeIn()
                    versionView.fadeIn()
                    llInfoBox.fadeIn()
                    btnDone.fadeOutGone()
                    pbLoading.fadeOutGone()
                    tvEstimatedTime.fadeOutGone()
                }
                is UpdatingState -> receiver.binding.run {
                    tvUpdateStatus.text = receiver.getString(R.string.ps_collar_update_in_progress_title)
                    versionView.text = String.format("v%s", state.fwVersion)
                    firmwareActionView.run {
                        text = receiver.getString(R.string.ps_collar_update_firmware_button_updating)
                        // The label switches to the updating colour.
                        setTextColor(ContextCompat.getColor(receiver.requireContext(), R.color.ps_update_text_updating))
                    }
                    val minutes = state.estimatedTimeMinutes
                    if (minutes != null) {
                        tvEstimatedTime.run {
                            // getQuantityString picks the plural form from minutes and also uses
                            // minutes as the format argument. For example, 1 uses the singular
                            // form and 5 the plural form, both filled with the number.
                            text = receiver.resources.getQuantityString(R.plurals.estimated_time_remaining, minutes, minutes)
                            fadeIn()
                        }
                    } else { tvEstimatedTime.fadeOutGone() }
                    // The progress animation starts, and the card is disabled so it cannot be
                    // tapped again during the update.
                    firmwareProgressView.start()
                    mcvFirmwareUpdate.isEnabled = false
                    tvUpdateStatus.fadeIn()
                    versionView.fadeIn()
                    llInfoBox.fadeIn()
                    mcvFirmwareUpdate.fadeIn()
                    btnDone.fadeOutGone()
                    pbLoading.fadeOutGone()
                }
                is UpdateFailedState -> receiver.binding.run {
                    tvUpdateStatus.text = receiver.getString(R.string.ota_error_title)
                    versionView.text = String.format("v%s", state.fwVersion)
                    firmwareActionView.run {
                        // A failed update shows an error label in the error colour, stops the
                        // progress view and re-enables the card.
                        text = receiver.getString(R.string.ps_collar_update_update_error_action_text)
                        setTextColor(ContextCompat.getColor(receiver.requireContext(), R.color.ps_update_text_error))
                    }
                    firmwareProgressView.stop(null)
                    mcvFirmwareUpdate.isEnabled = true
                    tvUpdateStatus.fadeIn()
                    versionView.fadeIn()
                    llInfoBox.fadeIn()
                    mcvFirmwareUpdate.fadeIn()
                    tvEstimatedTime.fadeOutGone()
                    btnDone.fadeOutGone()
                    pbLoading.fadeOutGone()
                }
                is UnableToSearchForUpdatesState -> receiver.binding.run {
                    // A failed update check shows only the status, the error description and the
                    // retry button. The info box, firmware card, time estimate, spinner and done
                    // button are all hidden.
                    tvUpdateStatus.text = receiver.getString(R.string.ps_collar_update_checking_status_failed_title)
                    tvUpdateStatus.fadeIn()
                    tvErrorDescription.fadeIn()
                    btnTryAgain.fadeIn()
                    llInfoBox.fadeOutGone()
                    mcvFirmwareUpdate.fadeOutGone()
                    tvEstimatedTime.fadeOutGone()
                    pbLoading.fadeOutGone()
                    btnDone.fadeOutGone()
                }
                is InitialState -> { /* no-op */ }
            }
        }
        else -> { val state: PsCollarUpdateDialogState = p1 as PsCollarUpdateDialogState
            // Dialog states share the CollarUpdateFragment receiver with kind 1, but they drive
            // its currentDialog field instead of the binding.
            val receiver = (receiver as CollarUpdateFragment)
            when (state) {
                is ChargingBaseOutOfDate -> if (receiver.currentDialog == null) {
                    // The null check on currentDialog means a second dialog-producing state is
                    // ignored while one is open.
                    val owner = receiver.requireContext()
                    // The bound content is a warning icon, a header, a description and one action
                    // label.
                    val dialog = PsIconTitleDialogView(owner).run { PsIconTitleDialogView.bindContent(this,
                            R.drawable.ic_warning_filled_orange, false,
                            receiver.getString(R.string.ps_collar_update_charging_base_out_of_date_header), null,
                            receiver.getString(R.string.ps_collar_update_charging_base_out_of_date_description), null,
                            receiver.getString(R.string.ps_collar_update_charging_base_out_of_date_action), null, null, 0x1A8
                        )
                        // The same horizontal padding is used on both sides, and the vertical
                        // dimension is used for top and bottom.
                        val paddingHorizontal = receiver.resources.getDimensionPixelSize(R.dimen.ps_dialog_padding_horizontal)
                        binding.root.setPadding(
                            paddingHorizontal,
                            receiver.resources.getDimensionPixelSize(R.dimen.ps_dialog_padding_vertical),
                            paddingHorizontal,
                            receiver.resources.getDimensionPixelSize(R.dimen.ps_dialog_padding_vertical)
                        )
                        // The first button sends the firmware update notification for the charging
                        // base carried by this state.
                        setFirstButtonClickListener { receiver.sendFirmwareUpdateNotification(state.chargingBase) }
                        showDialog(false, true)
                    }
                    // The dialog is stored before show(), so a later NoneState can find it and
                    // dismiss it.
                    receiver.currentDialog = dialog; dialog.show()
                }
                is CollarUndocked -> if (receiver.currentDialog == null) {
                    val context = receiver.requireContext()
                    val dialog = DialogHelper.createCollarUndockedDialog(context) {
                        // The safe call skips finish() when the fragment is no longer attached to
                        // an activity.
                        receiver.activity?.finish()
                    }
                    receiver.currentDialog = dialog; dialog.show()
                }
                is NoneState -> {
                    // Dismissing and then nulling currentDialog lets the next
                    // ChargingBaseOutOfDate or CollarUndocked state open a new dialog. When no
                    // dialog is open, nothing is dismissed.
                    receiver.currentDialog?.dismiss()
                    receiver.currentDialog = null
                }
                else -> Unit
            }
        }
        }
    }
}
