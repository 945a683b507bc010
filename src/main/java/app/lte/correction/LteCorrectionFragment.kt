/*
 * Shows a screen for changing a collar's LTE correction and takes a save through permission
 * checks, service checks and then progress or result dialogs. The collar's thing name arrives in
 * the arguments, and every save and log call reads it. User actions and dialog callbacks all lead
 * into checkBlePermissions. That method only submits the correction to the shared activity view
 * model once fine location, Bluetooth permission, the location service and Bluetooth are all on;
 * otherwise it posts ServicesDisabled or registers host callbacks that retry. The view model
 * answers through its messages LiveData, which actOnViewStateChanged turns into button state and
 * dialogs, while activeDialog holds at most one progress dialog.
 */
package app.lte.correction

import app.base2.BaseDialogFragment
import app.base2.BaseFragment
import collar.correction.CorrectionListener
import collar.correction.LteCollarUpdatingDialog
import app.collar.dialog.DialogCallbacks
import app.collar.dialog.DialogPositiveListener
import app.collar.dialog.NoCollarFoundDialog
import app.collar.dialog.SearchingCollarDialog
import app.collar.state.CollarUpdating
import app.collar.state.EnabledSaveButton
import app.collar.state.ConnectCollarAction
import app.collar.state.CorrectionSaver
import app.collar.state.CorrectionSettingsUpdated
import app.collar.state.Idle
import app.collar.state.LteSettingsConsumer
import app.collar.state.ScanResultMapper
import app.collar.state.ServicesDisabled
import app.collar.state.StaticStimulation
import app.collar.state.UpdateResult
import app.coroutines2.BundleUtils
import app.devices.CollarRepository
import app.dialog.CallbackDismissAction
import app.dialog.DismissAction
import app.dialog.PsButtonsDialogView
import app.dialog.PsIconTitleDialogView
import app.zallelia.velnonix.DispatchingLambda
import app.onboarding.common.DialogClickListener
import app.onboarding.common.EnableBluetoothFragment
import app.onboarding.common.ItemSelectionListener
import app.ui.binding.FragLteChangeCorrectionBinding
import app.ui.common.LauncherHost
import app.ui.common.ViewBindingProperty
import app.ui.lte.FragmentProviderLambda
import app.util3.CollarUpdateState as ProgressState
import app.util3.ioToMainSingle
import app.util3.isFragmentBluetoothEnabled
import app.util3.isFragmentBluetoothPermissionGranted
import app.util3.isFragmentFineLocationGranted
import app.util3.isFragmentLocationEnabled
import app.util3.setActivityBusy
import extensions.subscribeThrottledClicks
import android.bluetooth.BluetoothAdapter
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import io.reactivex.rxjava3.kotlin.addTo
import net.rensatix.platform.R
import net.rensatix.platform.viewmodels.lte.settings.PsLteChangeCorrectionViewModel
import net.rensatix.platform.views.lte.dashboard.settings.correction.ActLteUpdateCorrection
import viewmodel.base.ViewModelBase

/**
 * Implements several dialog and selection callback interfaces so the dialogs and Bluetooth steps
 * it starts can report back here; these callbacks mostly resubmit the correction, rerun
 * checkBlePermissions or close the host activity.
 */
class LteCorrectionFragment : ViewModelBase(), DialogCallbacks,
    DialogPositiveListener, CorrectionListener, ItemSelectionListener,
    DialogClickListener
{
    companion object {

        // Bundle keys
        const val ARG_COLLAR_NAME = "ARG_COLLAR_NAME"

        /**
         * newInstance stores the thing name under this key and collarThingName reads it back;
         * showCorrectionDialog also passes it on to the updating dialog.
         */
        const val CONST_THING_NAME = "CONST_THING_NAME"

        /**
         * Use this to create the fragment, since collarThingName throws unless this argument is
         * present.
         */
        fun newInstance(thingName: String) = LteCorrectionFragment().apply {
            arguments = Bundle().apply { putString(CONST_THING_NAME, thingName) }
        }
    }

    // Read once on first access and then cached; if the key is missing, that first access throws
    // IllegalStateException, which happens no later than onViewCreated.
    val collarThingName: String by lazy {
        arguments?.getString(CONST_THING_NAME) ?: throw IllegalStateException("thingName is null")
    }

    // Scoped to the activity, so its flags (correctionPending, ready, correctionSaved) and its
    // disposables outlive this fragment's view.
    val viewModel: PsLteChangeCorrectionViewModel by activityViewModels()

    // Both are assigned in onAttach and must not be read before it; the finish calls cast listener
    // to ActLteUpdateCorrection, so a host of any other type fails there with ClassCastException.
    lateinit var listener: CorrectionHost
    lateinit var blePermissionProvider: LauncherHost

    // The progress dialog this fragment currently owns, or null; showCorrectionDialog sets it and
    // toggleProgressDialog clears it on every call.
    var activeDialog: BaseDialogFragment? = null

////////////////////////////////////////////////////////////////////////////////////

    override fun onDialogPositiveClick(dialog: NoCollarFoundDialog) {
        // Choosing to go on after no collar was found drops any progress dialog and submits again,
        // this time with a CorrectionSaver for the same collar.
        toggleProgressDialog(false)
        viewModel.submitCorrection(collarThingName, CorrectionSaver(viewModel, collarThingName, 0))
    }

    override fun onDialogNegativeClick(dialog: NoCollarFoundDialog) {
        // Clearing correctionPending before finishing tells the shared view model that no save is
        // in flight.
        viewModel.correctionPending = false
        toggleProgressDialog(false)
        (listener as ActLteUpdateCorrection).finish()
    }

    override fun onPrimaryClick() {
        (listener as ActLteUpdateCorrection).finish()
    }

    // ready acts as a one-shot flag: it is read and reset to false before branching, so a second
    // click takes the other path unless the view model sets it again.
    override fun onSecondaryClick() {
        val continueEnabled = viewModel.ready
        viewModel.ready = false

        if (continueEnabled) {
            toggleProgressDialog(false)
            viewModel.mutableMessages.postValue(Idle)
            blePermissionProvider.dismiss()
        } else {
            // Not ready yet, so ask the host for permissions; a grant reruns checkBlePermissions,
            // and both other outcomes only drop the progress dialog.
            blePermissionProvider.callbacks
                .request(
                    { checkBlePermissions() },
                    { toggleProgressDialog(false) },
                    { toggleProgressDialog(false) }
                )
        }
    }

////////////////////////////////////////////////////////////////////////////////////

    override fun onDialogDismissed(dialog: SearchingCollarDialog) {
        // Dismissing the search dialog ends the flow the same way as the negative no-collar
        // choice.
        viewModel.correctionPending = false
        toggleProgressDialog(false)
        (listener as ActLteUpdateCorrection).finish()
    }

////////////////////////////////////////////////////////////////////////////////////

    override fun onItemDeselected(fragment: EnableBluetoothFragment<*>) {
        // The activity is marked busy here, and the code shown sets it back only when the location
        // wait in requestBluetoothEnable fails or completes.
        setActivityBusy(true)
        requestBluetoothEnable()
    }

    fun requestBluetoothEnable() {
        // Location must be on first: while it is off, the method waits on the host's state stream
        // and calls itself again when that emits true, so the Bluetooth enable intent only
        // launches once location is on.
        val serviceEnabled = isFragmentLocationEnabled()
        if (!serviceEnabled) {
            blePermissionProvider.state
                .subscribe(
                    { isLocationEnabled -> if (isLocationEnabled) requestBluetoothEnable() },
                    { setActivityBusy(false) },
                    { setActivityBusy(false) }
                )
        } else {
            blePermissionProvider.launcher
                .launch(Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE), null)
        }
    }

    // Selecting the Bluetooth item ends the flow by closing the host activity, while deselecting
    // it starts the enabling path above.
    override fun onItemSelected(fragment: EnableBluetoothFragment<*>) {
        (listener as ActLteUpdateCorrection).finish()
    }

////////////////////////////////////////////////////////////////////////////////////

    private val bindingDelegate = ViewBindingProperty(this, FragLteChangeCorrectionBinding::inflate)
    val binding: FragLteChangeCorrectionBinding by bindingDelegate

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // A parent fragment that implements CorrectionHost wins over the activity; if neither
        // implements it, the cast on context throws.
        listener = (parentFragment as? CorrectionHost) ?: (context as CorrectionHost)
        // The activity must also be a LauncherHost, or attaching throws ClassCastException.
        blePermissionProvider = context as LauncherHost
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = binding.root

    override fun onDestroyView() {
        // With true, toggleProgressDialog uses dismissAllowingStateLoss, which does not throw if
        // the fragment state has already been saved, as can happen while the view is torn down.
        toggleProgressDialog(true)
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Logged on every resume, not only the first, with the thing name as the only parameter.
        logEvent(
            "gpslte_collar_correction",
            BundleUtils.createBundle(Pair("ps_collar_thingname", collarThingName))
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // setup
        binding.btnSave.isEnabled = false
        // The stepper starts at 0 and Save stays disabled until the view model reports a changed
        // correction (EnabledSaveButton).
        binding.increaseDecrease.setValue(0)

        // Every later UI reaction to the view model arrives through messages and is handled by
        // actOnViewStateChanged while the view exists.
        viewModel.messages.observe(viewLifecycleOwner, ::actOnViewStateChanged)
        viewModel.liveState
            .observe(viewLifecycleOwner,
                // The chosen correction (static with its level, or vibration) selects its card.
                Observer<Any?> { correctionType ->
                    CorrectionFunctionAdapter(1, this).invoke(correctionType)
                }
            )

        // Bluetooth turning on restarts the save check, and Bluetooth turning off resets the
        // screen to Idle.
        viewModel.bluetoothEnabledAlias
            .observe(viewLifecycleOwner,
                Observer { blueToothEnabled ->
                    if (blueToothEnabled) {
                        checkBlePermissions()
                    } else {
                        viewModel.mutableMessages.postValue(Idle)
                    }
                }
            )

        // Save does not write anything directly; it runs the full permission and service check
        // first.
        binding.btnSave.subscribeThrottledClicks {
            checkBlePermissions()
        }
        binding.ivClose.subscribeThrottledClicks {
            (listener as ActLteUpdateCorrection).finish()
        }
        binding.btnCancel.subscribeThrottledClicks {
            (listener as ActLteUpdateCorrection).finish()
        }
        binding.llVibrationContainer
            .subscribeThrottledClicks {
                CorrectionDialogLambda(this, 3).invoke()
            }
        binding.llStaticContainer
            .subscribeThrottledClicks {
                CorrectionDialogLambda(this, 4).invoke()
            }

        binding.increaseDecrease.setOnDecreaseClick {
            CorrectionDialogLambda(this, 5).invoke()
        }
        binding.increaseDecrease.setOnIncreaseClick {
            CorrectionDialogLambda(this, 6).invoke()
        }

        val thingName = collarThingName
        // A fresh view starts with correctionSaved false and the Idle state, so results left over
        // from an earlier view are not shown again.
        viewModel.correctionSaved = false

        // The lookup that follows takes only the first value of observeCollar for this thing name,
        // or an error if the stream ends empty. It maps that value with ScanResultMapper and
        // passes success and failure to the two LteSettingsConsumer instances. Its subscription
        // goes into the view model's disposables rather than being tied to this view.
        viewModel.mutableMessages.postValue(Idle)

        ((viewModel.repoLteProduct as CollarRepository)
                .observeCollar(thingName)
                .firstOrError()
                .map(ScanResultMapper(viewModel, 0))).ioToMainSingle()
            .subscribe(
                LteSettingsConsumer(viewModel, 1),
                LteSettingsConsumer(viewModel, 2)
            )
            .addTo(viewModel.disposables)
    }

    // Save follows EnabledSaveButton and UpdateResult states show their dialog; all other states
    // are ignored.
    private fun actOnViewStateChanged(state: Any?) {
        // Each check is a separate if rather than an else chain, so every state is tested against
        // all three cases.
        if (state is EnabledSaveButton) {
            binding.btnSave.isEnabled = state.enableSaveButton
        }
        if (state is UpdateResult) {
            showUpdateResult(state)
        }
        // The collar is linked: the chosen correction goes to it (startPolling, CorrectionDialogLambda 0).
        if (state is app.collar.state.CollarFound) {
            CorrectionDialogLambda(this, 0).invoke()
        }
    }

    // Checks run in a fixed order: fine location permission, Bluetooth permission, location
    // service, then Bluetooth. For a missing permission it registers host callbacks that rerun
    // this method on success and clear busy otherwise. For a service that is off it posts
    // ServicesDisabled. Only when all four checks pass is the correction submitted, with null in
    // place of a CorrectionSaver.
    fun checkBlePermissions() {
        val bleIsFineLocationGranted = isFragmentFineLocationGranted()
        val missingFineLocationPermission = !bleIsFineLocationGranted

        if (missingFineLocationPermission) {
            blePermissionProvider
                .setCallbacks(
                    { checkBlePermissions() },
                    { setActivityBusy(false) }
                )
        } else {
            val bluetoothPermissionGranted = isFragmentBluetoothPermissionGranted()
            if (!bluetoothPermissionGranted) {
                blePermissionProvider
                    .setCallbacks(
                        { checkBlePermissions() },
                        { setActivityBusy(false) }
                    )
            } else {
                // check toggles for Location then Bluetooth before continuing
                val locationEnabled = isFragmentLocationEnabled()
                if (!locationEnabled) {
                    viewModel.mutableMessages.postValue(ServicesDisabled)
                } else {
                    val bletoothEnabled = isFragmentBluetoothEnabled()
                    if (!bletoothEnabled) {
                        viewModel.mutableMessages.postValue(ServicesDisabled)
                    } else {
                        // save the correction if all permissions and services detection passes.
                        viewModel.submitCorrection(collarThingName, null)
                    }
                }
            }
        }
    }

    // An existing LteCollarUpdatingDialog is updated in place; otherwise any other tracked dialog
    // is dropped, and a new non-cancelable one is created and tracked. The percentage comes only
    // from CollarUpdating: CollarUpdating with percentage 40 gives isUpdating true and 40, and any
    // other state gives false and 0.
    fun showCorrectionDialog(collarName: String, newState: ProgressState) {
        val dialog = activeDialog

        // if the dialog is the right type , then we're already showing correction progress
        if (dialog is LteCollarUpdatingDialog) {
            val isUpdating = newState is CollarUpdating
            dialog.updateState(collarName, (newState as? CollarUpdating)?.percentage ?: 0, isUpdating)
        } else {
            val isUpdating = newState is CollarUpdating
            val percentage = (newState as? CollarUpdating)?.percentage ?: 0
            // wire up and show
            toggleProgressDialog(false)
            val thingName = collarThingName
            val updatingDialog = LteCollarUpdatingDialog()
            val args = BundleUtils.createBundle(
                Pair(CONST_THING_NAME, thingName),
                Pair(ARG_COLLAR_NAME, collarName),
                Pair("ARG_IS_UPDATING", isUpdating),
                Pair("ARG_PERCENTAGE", percentage)
            )
            updatingDialog.arguments = args
            // The user cannot close it with back or an outside tap, so this fragment closes it
            // through toggleProgressDialog.
            updatingDialog.isCancelable = false
            activeDialog = updatingDialog
            updatingDialog.show(childFragmentManager, LteCollarUpdatingDialog::class.java.name)
        }
    }

    // A result that is neither CorrectionSettingsUpdated nor ConnectCollarAction shows no dialog,
    // but viewModel.showIdle() still runs at the end for every result.
    fun showUpdateResult(updateResult: UpdateResult) {
        when (updateResult) {
            is CorrectionSettingsUpdated -> {
                toggleProgressDialog(false)

                val correctionType = updateResult.correctionType
                val collarName = updateResult.collarName
                val message: String

                // message is a val assigned in each branch; a correction that is not static is
                // vibration.
                when (correctionType) {
                    is StaticStimulation -> {
                        // The level is shown as its number; for example, level 3 becomes "3" in
                        // the stimulation message.
                        val level = correctionType.level.toString()
                        message = getString(R.string.lte_correction_image_message_stimulation_setting, collarName, level)
                    }
                    else -> {
                        message = getString(R.string.lte_correction_image_message_vibration_setting, collarName)
                    }
                }

                val title = getString(R.string.lte_correction_image_title_saved)
                val confirmAction = getString(R.string.lte_correction_image_action_confirm)
                // Confirming closes the host activity, and the secondary button does nothing.
                val primaryCallback = { (listener as ActLteUpdateCorrection).finish() }
                val secondaryCallback = { }
                val dialogView = PsButtonsDialogView(requireContext())
                dialogView.bindContent(title, message, confirmAction)
                dialogView.setPrimaryClickListener(primaryCallback)
                dialogView.setSecondaryClickListener(secondaryCallback)
                val dialog = dialogView.showDialog(true, true)
                // Only the dialog's buttons can close it.
                dialog.setCancelable(false)
                dialog.show()
                BaseFragment.logEventFor(this, "gpslte_collar_correction_updated")
            }
            is ConnectCollarAction -> {
                // The primary button reruns checkBlePermissions, so confirming retries the whole
                // permission and service check, and the message text comes from the result itself.
                val title = getString(2131953114)
                val message = updateResult.message
                val primaryText = getString(2131953115)
                val primaryCallback = { checkBlePermissions() }
                val secondaryText = getString(2131953116)
                val secondaryCallback = FragmentProviderLambda(this, 24)
                val dialogView = PsIconTitleDialogView(requireContext())
                PsIconTitleDialogView.bindContent(
                    dialogView,
                    2131230950,
                    true,
                    title,
                    2131099774,
                    message,
                    null,
                    primaryText,
                    secondaryText,
                    null,
                    0x120
                )
                val dimensionPixelSize = resources.getDimensionPixelSize(2131166119)
                PsIconTitleDialogView.setImageMargins(
                    dialogView,
                    resources.getDimensionPixelSize(2131166131),
                    resources.getDimensionPixelSize(2131166119),
                    dimensionPixelSize
                )
                dialogView.setFirstButtonClickListener(primaryCallback)
                dialogView.setSecondButtonClickListener(secondaryCallback)
                val dialog = dialogView.showDialog(true, true)
                dialog.setCancelable(false)
                dialog.show()
                BaseFragment.logEventFor(this, "gpslte_collar_correction_confirm")
            }
        }
        viewModel.showIdle()
    }

    // Follows the same path as the positive no-collar action, but without dismissing the progress
    // dialog first.
    override fun applyLteCorrection() {
        viewModel.submitCorrection(collarThingName, CorrectionSaver(viewModel, collarThingName, 0))
    }

    // Cancelling here only clears the pending flag and the dialog; unlike the other cancel paths
    // in this class, it leaves the activity open.
    override fun transmitLteCancelFlow() {
        viewModel.correctionPending = false
        toggleProgressDialog(false)
    }

    // true dismisses with dismissAllowingStateLoss and false with dismiss. Nothing is dismissed
    // when no dialog is tracked or the activity is missing or destroyed, but activeDialog is
    // cleared in every case, so a repeated call does nothing.
    override fun toggleProgressDialog(showDialog: Boolean) {
        val dialog = activeDialog
        if (dialog != null) {
            val activity = activity
            if (activity != null && !activity.isDestroyed) {
                when(showDialog) {
                  true -> dialog.dismissAllowingStateLoss()
                  else -> dialog.dismiss()
                }
            }
        }

        activeDialog = null
    }

}
