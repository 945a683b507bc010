/*
 * Routes values from LiveData observers, list clicks and dialog builders to screen-specific
 * handlers: one class stands in for many small callbacks, and the integer switchId picks both the
 * handler and the concrete type that target is cast to. invoke is the single entry point; most ids
 * go to a private handler or an inline branch, and the list-click ids go to handlePosition, which
 * reads the tapped row from the adapter held as target. Handlers mostly update view bindings, show
 * dialogs or replace fragments through the host activity. After acting on a one-shot event, many
 * of them call clearEvent or hand the idle value back to the holder they read from. The only
 * shared state lives in the targets and their view models, so a switchId paired with the wrong
 * target fails with a ClassCastException on first use.
 */
package app.zallelia.velnonix

import androidx.appcompat.app.AlertDialog

import android.app.Dialog
import android.content.Intent
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.text.HtmlCompat
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import avatars.OverlapDecoration
import bindings.DialogIconBinding
import callbacks.ActionCallback
import callbacks.PermissionCallback
import collarinstructions.CollarInstructionsArgs
import collarinstructions.CollarInstructionsSheet
import collarinstructions.CollarOfflineFragment
import collarinstructions.CollarSetupInstructionsFragment
import collarinstructionsadapter.CollarInstructionsAdapter
import pet.list.PetListAdapter as SelectCollarsAdapter
import confirmactions.VelnoNixConfirmAction
import correction.CorrectionFragment
import dashboard.HardDenyDialog
import decorations.BottomSpaceDecoration
import dialogs.IconDialog
import dialogs.TwoButtonDialog
import dialogs.WarningDialog
import dialogs.WarningDialogAction
import extensions.clearItemDecorations
import extensions.fadeIn
import viewutil.fadeOut
import extensions.gone
import extensions.hideKeyboard
import extensions.hideProgress
import extensions.invisible
import extensions.loadImage
import app.util3.observeLiveData
import extensions.onClick
import extensions.showProgress
import extensions.visible
import extensions.visibleIf
import fencedialogs.BackgroundLocationDialog
import locationdialogs.LocationPermissionDialog
import app.fences.ui.FenceListAdapter
import fencelist.FenceListItem
import fences.CollarInstructionsState
import fences.ConfirmSelectionMode
import fences.FenceChangeEvent
import fences.FenceListRefresh
import fences.FenceListUiState
import fences.FenceSelected
import fences.InstructionStatus
import fences.SelectionMode
import fencesettings.FenceListFragment
import fencesettings.FenceSettingsAction
import fencesettings.FenceSettingsFragment
import app.lte.dashboard.LteSelectCollarsFragment as SelectCollarsFragment
import fencesettingsevents.CloseFenceSettings
import fencesettingsevents.ConfirmRemoveFence
import fencesettingsevents.DismissFenceHeader
import fencesettingsevents.EditFenceCollars
import fencesettingsevents.FenceDetails
import fencesettingsevents.FenceNameSaved
import fencesettingsevents.FenceNameSaving
import fencesettingsevents.FenceRemoved
import fencesettingsevents.FenceSaveEnabled
import fencesettingsevents.FenceSaveFailed
import fencesettingsevents.FenceSettingsEvent
import fencesettingsevents.FenceSettingsIdle
import fencesettingsevents.FenceSettingsReady
import fencesettingsevents.OpenFenceCollarSettings
import fencetoggle.CollarOfflineToggleFragment
import fencetoggle.FenceToggleFailedFragment
import fencetogglestates.FenceToggleBlocked
import fencetogglestates.FenceToggleState
import fencetogglestates.FenceToggled
import fencetogglestates.NeedsInstructions
import fencetogglestates.ToggleCollarOffline
import fencetogglestates.TogglePermissions
import fencetogglestates.ToggleSucceeded
import firmwarecheck.FirmwareCheckResult
import firmwarecheck.FirmwareUpToDate
import gpsbonboarding.CheckForUpdatesAction
import gpsbonboarding.CheckForUpdatesFragment
import gpsbonboarding.CollarTypeFragment
import gpsbonboarding.DeviceScanFragment
import gpsbonboarding.FirmwareCheckFragment
import gpsbonboarding.FirmwareProgressFragment
import gpsbonboarding.FirmwareResultFragment
import gpsbonboarding.FirmwareUpdateFragment
import gpsbstates.CheckUpdatesErrorState
import gpsbstates.CheckUpdatesInProgress
import gpsbstates.CheckUpdatesState
import gpsbstates.CheckUpdatesStates
import gpsbstates.FirmwareUpdateStatus
import header.EditTextDialog
import header.ScreenHeader
import infodialog.InfoDialogConfig
import app.binding.InfoDialogFragment
import kotlin.jvm.internal.Ref
import listcallbacks.SubmitListCallback
import ltehome.LteNoticeFragment
import lteonboarding.CollarFirmwareFragment
import lteonboarding.CollarPetConfirmFragment
import lteonboarding.LteChoosePetFragment
import lteonboarding.LteDeviceFragment
import lteonboardingstart.LteOnboardingStart
import lteonboardingstart.OnboardingDialogAction
import lteprovisioning.OnboardingDevice
import lteprovisioning.OtaAvailable
import lteprovisioning.OtaChecking
import lteprovisioning.OtaCompleted
import lteprovisioning.OtaFailed
import lteprovisioning.OtaIdle
import lteprovisioning.OtaInstalling
import lteprovisioning.OtaInterrupted
import lteprovisioning.OtaProduct
import lteprovisioning.OtaState
import ltesettings.AddPet
import ltesettings.AssociationFailed
import ltesettings.ChoosePetIdle
import ltesettings.ChoosePetState
import ltesettings.CollarAssociated
import ltesettings.CollarInstructionsDialog
import app.collar.state.CollarPressed as CollarSelected
import ltesettings.CollarSettingsBack
import ltesettings.CollarSettingsIdle
import ltesettings.CollarSettingsLoaded
import ltesettings.CollarSettingsLoading
import ltesettings.CollarSettingsPermissionNeeded
import ltesettings.CollarSettingsShowLoading
import ltesettings.CollarSettingsState
import ltesettings.CollarSettingsToDashboard
import ltesettings.CollarWarningDialog
import app.collar.state.FailureState as CollarsFailed
import app.collar.state.IdleState as CollarsIdle
import app.collar.state.PetCollarState as CollarsListState
import app.collar.state.CollarsLoaded
import app.collar.state.RefreshingState as CollarsLoading
import ltesettings.ConfirmVelnoNix
import ltesettings.ConfirmRemoveCradle
import ltesettings.CradleBack
import ltesettings.CradleError
import ltesettings.CradleLoading
import ltesettings.CradleNameSaved
import ltesettings.CradleNeedsPermission
import ltesettings.CradleRemoved
import ltesettings.CradleSaving
import ltesettings.CradleSettingsIdle
import ltesettings.CradleSettingsLoaded
import ltesettings.CradleSettingsShowLoading
import ltesettings.CradleSettingsState
import ltesettings.CradleLocationRequired
import ltesettings.CradlesLoaded
import ltesettings.CradlesState
import ltesettings.CradlesStates
import ltesettings.DismissCollarDialog
import ltesettings.EditCradleName
import ltesettings.OpenCollarCorrection
import ltesettings.OpenCradleDetails
import ltesettings.PetChosen
import ltesettings.PetsError
import ltesettings.PetsLoaded
import ltesettings.PetsLoading
import ltesettings.RefreshDone
import ltesettings.Refreshing
import ltesettingsnav.CollarSettingsScreen
import ltesettingsnav.CradleSettingsScreen
import ltesettingsscreens.CradleLocationAction
import ltesettingsscreens.CradleSettingsAction
import ltesettingsscreens.LteCollarSettingsFragment
import app.ui.lte.LteCollarsFragment
import ltesettingsscreens.LteCradleSettingsFragment
import app.ui.lte.LteCradlesFragment
import net.rensatix.platform.data.models.PsCollarType
import net.rensatix.platform.data.models.PsProductType
import net.rensatix.platform.data.models.gpsb.defaultGpsbFenceName
import net.rensatix.platform.data.models.lte.PsLteCollar
import net.rensatix.platform.data.models.lte.PsLteCradle
import net.rensatix.platform.data.models.lte.collarNameFormatted
import net.rensatix.platform.data.models.lte.friendlyNameOrDefaultName
import net.rensatix.platform.data.models.lte.getPetNameOrDefaultName
import net.rensatix.platform.data.models.pet.PsModelPet
import app.base2.BaseMqttActivity
import net.rensatix.platform.views.DialogClickAction
import net.rensatix.platform.views.gpsb.home.settings.pets.velnonix.ActGpsbVelnoNix
import net.rensatix.platform.views.gpsb.onboarding.ActGpsbOnboarding
import net.rensatix.platform.views.lte.dashboard.fences.fencesetup.ActWelraLixSetup
import net.rensatix.platform.views.lte.dashboard.fences.fencesetup.naming.ActLteNamingFence
import net.rensatix.platform.views.lte.dashboard.fences.fencesetup.savingfence.ActLteCollarSavingFence
import net.rensatix.platform.views.lte.dashboard.home.turnfenceonoff.ActLteTurnFenceOnOff
import app.lte.cradles.CollarListAdapter as AdpLteCollar
import app.ui.binding.LteCollarsBinding
import net.rensatix.platform.views.lte.dashboard.settings.adapter.AdpLteCradle
import net.rensatix.platform.views.lte.dashboard.settings.correction.ActLteUpdateCorrection
import net.rensatix.platform.views.lte.onboarding.ActLteOnboarding
import net.rensatix.platform.views.lte.settings.ActLteSettings
import net.rensatix.platform.views.lte.subscription.ActLteSubscription
import net.rensatix.platform.views.pets.ActPetEdit
import net.rensatix.platform.views.rensatix.ActDashboard
import observers.LambdaObserver
import net.rensatix.platform.views.common.widgets.adapter.PsOverlapItem.CountItem as MorePetsItem
import net.rensatix.platform.views.common.widgets.adapter.PsOverlapItem.PetItem as PetAvatarItem
import petadapters.PetHeaderAdapter
import app.dratavel.PetListElement
import app.logging.Forest
import petadapters.PetListItemType
import petadapters.PetsListAdapter
import petpicker.ChoosePetAdapter
import removecollarevents.ProductLoadedEvent
import removecollarevents.VelnoNixEvent
import removecollarevents.VelnoNixSignals
import savingfence.CollarSelectionContentReady
import savingfence.CollarSelectionLoaded
import savingfence.CollarSelectionLoading
import savingfence.CollarSelectionPermissionNeeded
import savingfence.CollarSelectionSave
import savingfence.CollarSelectionState
import savingfence.CollarsTextProvider
import savingfence.RequestBackgroundPermission
import savingfence.RequestLocationPermission
import savingfence.SaveError
import savingfence.SaveFailed
import savingfence.SaveSucceeded
import savingfence.SavingFenceClosed
import savingfence.SavingFenceDismissed
import savingfence.SavingFenceFinished
import savingfence.SavingFenceRetry
import savingfence.SavingFenceState
import savingfence.SavingInProgress
import collar.support.SelectCollarsViewData as SelectableCollar
import savingfence.ShowCollarInstructions
import savingfence.ShowCollarOffline
import savingfence.ShowHardDeny
import savingfence.ShowLocationPermission
import savingfencescreens.CollarSelectionFragment
import savingfencescreens.PendingCollarAction
import savingfencescreens.SavingFenceFragment
import scrolling.ScrollToPetAction
import subscription.CollarSubscriptionFragment
import subscription.LteSubscriptionFragment
import subscriptionevents.OpenCollarSubscription
import subscriptionevents.SubscriptionEvent
import subscriptionevents.SubscriptionIdle
import app.util3.dpToPx

/**
 * Observer and click callback shared by several screens; [switchId] selects which
 * screen and which behaviour [target] is handled with.
 */
class DispatchingLambda(val switchId: Int, val target: Any) : (Any?) -> Unit {

    /**
     * Handler for switchId 0, with a VelnoNixFragment as target. Both handled events reach the
     * fragment's listener as an ActGpsbVelnoNix and open the next step there, using the activity's
     * selectedCollar().
     */
    private fun onVelnoNixEvent(arg: Any?) {
        // Idle is ignored. Any VelnoNixEvent other than ProductLoadedEvent, Idle and Removed
        // throws, so a new event type needs a branch here.
        val event = arg as VelnoNixEvent
        // The cast runs before the event is inspected, so even an Idle event fails if the target
        // is not a VelnoNixFragment.
        val fragment = target as VelnoNixFragment
        if (event is ProductLoadedEvent) {
            val activity = fragment.listener as ActGpsbVelnoNix
            val product = activity.product.value
            val collar = activity.selectedCollar()
            // The product step gets the activity's current product value plus the selected collar;
            // both trailing flags are passed as false here, while the Removed branch below passes
            // true to the progress step.
            activity.openStep(VelnoNixProductFragment.newInstance(product, collar, false, false))
        } else if (event != VelnoNixSignals.Idle) {
            if (event != VelnoNixSignals.Removed) {
                throw NoWhenBranchMatchedException()
            }
            val activity = fragment.listener as ActGpsbVelnoNix
            val thingName = activity.thingName.value
            val collar = activity.selectedCollar()
            // Removed reads the thing name from the activity instead of the product, so this step
            // does not depend on a product having been loaded.
            activity.openStep(VelnoNixProgressFragment.newInstance(thingName, collar, true))
        }
    }

    /**
     * Handler for switchId 1. It fills the collar-type screen's image, title and description from
     * string and drawable resources chosen by the observed collar type.
     */
    private fun onCollarType(arg: Any?) {
        val type = arg as PsCollarType?
        val fragment = target as CollarTypeFragment
        val binding = fragment.binding()
        // Only BLUE_LIPSTICK_COLLAR gets the first set of resources. A null type and every other
        // PsCollarType fall through to the second set below, so a new collar type shows that
        // second set until it gets its own branch.
        if (type == PsCollarType.BLUE_LIPSTICK_COLLAR) {
            binding.ivCollar.setImageResource(2131231296)
            binding.tvTitle.text = fragment.getString(2131952594)
            binding.tvDescription.text = fragment.getString(2131952593)
            return
        }
        binding.ivCollar.setImageResource(2131231297)
        binding.tvTitle.text = fragment.getString(2131952734)
        binding.tvDescription.text = fragment.getString(2131952731)
    }

    /**
     * Handler for switchId 2 on the firmware-update check screen. Idle is ignored, and so is any
     * state that matches none of the branches, because unlike most handlers here this chain has no
     * throwing else. The three Open states replace the screen through the ActGpsbOnboarding
     * listener and then pass idle to checkUpdatesState.
     */
    private fun onCheckForUpdatesState(arg: Any?) {
        val state = arg as CheckUpdatesState
        val idle = CheckUpdatesStates.Idle
        if (state != idle) {
            if (state is CheckUpdatesErrorState) {
                val fragment = target as CheckForUpdatesFragment
                // The error dialog offers two choices. Both use CheckForUpdatesAction on the same
                // fragment and differ only in the integer passed with it.
                val dialog = TwoButtonDialog(fragment.requireContext())
                val title = fragment.getString(2131952587)
                val message = fragment.getString(2131952586)
                val positiveText = fragment.getString(2131952588)
                dialog.setTexts(title, message, positiveText, secondaryText = fragment.getString(2131951643))
                dialog.setOnSecondary(CheckForUpdatesAction(fragment, 0))
                dialog.setOnPrimary(CheckForUpdatesAction(fragment, 1))
                dialog.create(false, true).show()
            } else if (state == CheckUpdatesStates.HideInfo) {
                val fragment = target as CheckForUpdatesFragment
                val binding = fragment.binding()
                // HideInfo removes just the title and description; progress, label and button keep
                // whatever state an earlier update left them in.
                binding.tvCheckForUpdatesTitle.gone()
                binding.tvCheckForUpdatesDesc.gone()
            } else if (state is CheckUpdatesInProgress) {
                val fragment = target as CheckForUpdatesFragment
                val binding = fragment.binding()
                // The in-progress view shows the spinner, title, label and description together.
                // Title and description are both formatted with the default fence name from
                // defaultGpsbFenceName, so the context must be attached (requireContext throws
                // otherwise).
                binding.ivCheckForUpdates.setImageResource(2131231155)
                binding.pbCheckForUpdatesLoading.visible()
                val title = binding.tvCheckForUpdatesTitle
                title.visible()
                binding.tvCheckForUpdatesLabel.visible()
                title.text = fragment.getString(2131952571, defaultGpsbFenceName(fragment.requireContext()))
                val description = binding.tvCheckForUpdatesDesc
                description.visible()
                description.text = fragment.getString(2131952569, defaultGpsbFenceName(fragment.requireContext()))
                binding.btnCheckForUpdatesContinue.invisible()
            } else if (state == CheckUpdatesStates.UpToDate) {
                val fragment = target as CheckForUpdatesFragment
                val binding = fragment.binding()
                // UpToDate hides the spinner and makes the continue button visible again after the
                // in-progress state made it invisible, binding its click to CheckForUpdatesAction
                // with integer 2.
                binding.pbCheckForUpdatesLoading.gone()
                binding.tvCheckForUpdatesLabel.text = fragment.getString(2131952572)
                val continueButton = binding.btnCheckForUpdatesContinue
                continueButton.visible()
                continueButton.text = fragment.getString(2131952568)
                continueButton.onClick(CheckForUpdatesAction(fragment, 2))
            } else if (state == CheckUpdatesStates.OpenFirmwareCheck) {
                val fragment = target as CheckForUpdatesFragment
                val listener = fragment.listener
                // The thing name travels to the next screen as the "CONST_THING_NAME" argument,
                // the same key used for FirmwareProgressFragment below and in
                // onFirmwareCheckResult.
                val thingName = fragment.thingName()
                val onboarding = listener as ActGpsbOnboarding
                val next = FirmwareCheckFragment()
                next.arguments = bundleOf("CONST_THING_NAME" to thingName)
                onboarding.replaceFragment(next)
                // The idle value is passed only after the fragment has been replaced, so
                // navigation runs exactly once per Open state delivered.
                fragment.provisioningViewModel.value.checkUpdatesState.i(idle)
            } else if (state == CheckUpdatesStates.OpenFirmwareProgress) {
                val fragment = target as CheckForUpdatesFragment
                val listener = fragment.listener
                val thingName = fragment.thingName()
                val onboarding = listener as ActGpsbOnboarding
                val next = FirmwareProgressFragment()
                next.arguments = bundleOf("CONST_THING_NAME" to thingName)
                onboarding.replaceFragment(next)
                fragment.provisioningViewModel.value.checkUpdatesState.i(idle)
            } else if (state == CheckUpdatesStates.OpenResult) {
                val fragment = target as CheckForUpdatesFragment
                val listener = fragment.listener
                val thingName = fragment.thingName()
                val onboarding = listener as ActGpsbOnboarding
                // The result screen gets the onboarding activity's device name and false for its
                // last flag; onFirmwareProgress reaches the same screen with the real outcome
                // instead.
                onboarding.replaceFragment(FirmwareResultFragment.newInstance(thingName, onboarding.deviceName.value, false))
                fragment.provisioningViewModel.value.checkUpdatesState.i(idle)
            }
        }
    }

    /**
     * Handler for switchId 3. It branches on the status ordinal rather than on named constants, so
     * reordering FirmwareUpdateStatus changes which statuses are handled. Only ordinals 1 and 2
     * act; ordinal 0 and any later ordinal are ignored.
     */
    private fun onFirmwareUpdateStatus(arg: Any?) {
        val status = arg as FirmwareUpdateStatus
        when (status.ordinal) {
            1 -> {
                val fragment = target as FirmwareUpdateFragment
                val listener = fragment.listener
                val thingName = fragment.thingName.value
                val onboarding = listener as ActGpsbOnboarding
                // Ordinal 1 reports the finished update to the onboarding activity with true,
                // ordinal 2 with false; everything else in the two branches is the same.
                onboarding.onFirmwareFinished(thingName, true)
                // The back callback is removed before the status is set to IN_PROGRESS, so from
                // here back presses no longer go through the fragment's callback.
                fragment.backCallback.remove()
                fragment.viewModel().updateStatus.i(FirmwareUpdateStatus.IN_PROGRESS)
            }
            2 -> {
                val fragment = target as FirmwareUpdateFragment
                val listener = fragment.listener
                val thingName = fragment.thingName.value
                val onboarding = listener as ActGpsbOnboarding
                onboarding.onFirmwareFinished(thingName, false)
                fragment.backCallback.remove()
                fragment.viewModel().updateStatus.i(FirmwareUpdateStatus.IN_PROGRESS)
            }
            else -> {}
        }
    }

    /**
     * Handler for switchId 4. It receives the scan result list as an untyped ArrayList and shows
     * it, then marks scanning as stopped.
     */
    private fun onDevicesFound(arg: Any?) {
        val devices = arg as ArrayList<*>
        val fragment = target as DeviceScanFragment
        fragment.showDevices(devices)
        fragment.setScanning(false)
        val viewLifecycleOwner = fragment.viewLifecycleOwner
        val viewModel = fragment.provisioningViewModel.value
        // Each delivery adds another observer of scanResults bound to the same fragment with
        // switchId 4, tied to the fragment's view lifecycle so it stops when that view is
        // destroyed.
        observeLiveData(viewLifecycleOwner, viewModel.scanResults, false, DispatchingLambda(4, fragment))
    }

    /**
     * Handler for switchId 5. It hides the progress indicator first, whatever the result.
     * FirmwareUpToDate skips straight to the result screen with false; every other
     * FirmwareCheckResult leads to the progress screen, which then runs the update.
     */
    private fun onFirmwareCheckResult(arg: Any?) {
        val result = arg as FirmwareCheckResult
        val fragment = target as FirmwareCheckFragment
        fragment.hideProgress()
        val thingNameLazy = fragment.thingName
        if (result is FirmwareUpToDate) {
            val listener = fragment.listener
            val thingName = thingNameLazy.value
            val onboarding = listener as ActGpsbOnboarding
            onboarding.replaceFragment(FirmwareResultFragment.newInstance(thingName, onboarding.deviceName.value, false))
        } else {
            val listener = fragment.listener
            val thingName = thingNameLazy.value
            val onboarding = listener as ActGpsbOnboarding
            val next = FirmwareProgressFragment()
            next.arguments = bundleOf("CONST_THING_NAME" to thingName)
            onboarding.replaceFragment(next)
        }
    }

    /**
     * Handler for switchId 6. The pair carries the percentage and an outcome that stays null while
     * the update runs. For example, (42, null) shows "42%" and moves the indicator to 42 with
     * animation; (100, true) also opens the result screen with true.
     */
    private fun onFirmwareProgress(arg: Any?) {
        val progress = arg as Pair<*, *>
        // The first value may be any Number; toInt truncates, so 42.9 is shown as 42.
        val percent = (progress.first as Number).toInt()
        val result = progress.second as Boolean?
        val fragment = target as FirmwareProgressFragment
        val binding = fragment.binding
        // The doubled percent sign in the pattern produces a literal percent character after the
        // number.
        binding.tvProgress.text = "%d%%".format(percent)
        binding.progressIndicator.setProgressCompat(percent, true)
        // Only a non-null outcome, true or false, leaves this screen; a null outcome just updates
        // the display.
        if (result != null) {
            val listener = fragment.listener
            val thingName = fragment.thingName.value
            val onboarding = listener as ActGpsbOnboarding
            onboarding.replaceFragment(FirmwareResultFragment.newInstance(thingName, onboarding.deviceName.value, result))
        }
    }

    /**
     * Handler for switchId 7 on the collar instructions sheet. An empty collar list leaves the
     * sheet untouched. Otherwise the description, instructions and title depend on whether any
     * collar's status is not COMPLETE, and the list goes to the adapter.
     */
    private fun onCollarInstructions(arg: Any?) {
        val state = arg as CollarInstructionsState
        if (state.collars.isNotEmpty()) {
            val sheet = target as CollarInstructionsSheet
            val singlePet = sheet.args().isSinglePet()
            val collars = state.collars
            if (singlePet) {
                // In single-pet mode the avatar comes from the first collar only; any further
                // collars in the list do not affect it.
                val avatarView = sheet.binding().avatarView
                val avatarUrl = collars.first().avatarUrl
                avatarView.binding.ivAvatar.loadImage(avatarUrl, true, 2131231115, false)
            }
            val description = sheet.binding().tvDescription
            // The description needs both a description argument and at least one incomplete
            // collar; with all collars COMPLETE it is hidden even when an argument was given.
            val showDescription = sheet.args().description != null &&
                collars.any { it.status != InstructionStatus.COMPLETE }
            description.visibleIf(showDescription)
            val instructions = sheet.binding().tvInstructions
            instructions.visibleIf(collars.any { it.status != InstructionStatus.COMPLETE })
            if (collars.any { it.status != InstructionStatus.COMPLETE }) {
                val title = sheet.binding().tvTitle
                // takeIf yields null when the sheet is not in single-pet mode, and the elvis
                // operator then picks the multi-pet title.
                val titleRes = 2131953334.takeIf { sheet.args().isSinglePet() }
                title.text = sheet.getString(titleRes ?: 2131953331)
            } else {
                val title = sheet.binding().tvTitle
                // When every collar is COMPLETE, the single-pet title is formatted with the first
                // collar's pet name; the string is built even in multi-pet mode and then discarded
                // by takeIf.
                val text = sheet.getString(2131953445, collars.first().petName)
                    .takeIf { sheet.args().isSinglePet() }
                title.text = text ?: sheet.getString(2131953332)
            }
            (sheet.binding().rvCollars.adapter as? CollarInstructionsAdapter)?.submitList(collars)
        }
    }

    /**
     * Handler for switchId 8 on the fence settings screen. Each event branch updates the views,
     * shows a dialog or navigates; several branches pass idle back to the view model's events
     * after acting. An event type not listed here throws NoWhenBranchMatchedException.
     */
    private fun onFenceSettingsEvent(arg: Any?) {
        val event = arg as FenceSettingsEvent
        val fragment = target as FenceSettingsFragment
        val idle = FenceSettingsIdle
        if (event == idle) {
            fragment.hideProgress()
        } else if (event == CloseFenceSettings) {
            fragment.close()
        } else if (event is ConfirmRemoveFence) {
            // The removal confirmation uses an icon dialog inflated from DialogIconBinding, titled
            // with the fence name; cancel gets no callback, and confirm runs FenceSettingsAction
            // with integer 7.
            val layout = DialogIconBinding.inflate(LayoutInflater.from(fragment.context)).root
            val dialog = IconDialog(fragment.requireContext(), layout)
            dialog.iconView.value.setImageResource(2131230944)
            val title = fragment.getString(2131953303, event.name)
            val message = fragment.getString(2131953302)
            val buttonText = fragment.getString(2131953301)
            dialog.setTexts(title, message, buttonText)
            dialog.setOnCancel(null)
            dialog.setOnConfirm(FenceSettingsAction(fragment, 7))
            dialog.create(true, false).show()
        } else if (event == FenceRemoved) {
            fragment.hideProgress()
            (fragment.listener as ActLteSettings).onBackPressedDispatcher.onBackPressed()
            fragment.viewModel().events.i(idle)
        } else if (event == DismissFenceHeader) {
            // The header may be null; the reset only runs when one exists.
            fragment.header?.let { ScreenHeader.reset(it) }
            fragment.viewModel().events.i(idle)
        } else if (event is EditFenceCollars) {
            val context = fragment.listener as ActLteSettings
            // Editing collars reopens the fence setup activity with isEditing set, passing the
            // fence carried by the event.
            context.startActivity(ActWelraLixSetup.newIntent(context, event.fence, isEditing = true))
            fragment.viewModel().events.i(idle)
        } else if (event == OpenFenceCollarSettings) {
            val context = fragment.requireContext()
            val thingName = fragment.thingName.value
            // The collar settings screen is opened as a new ActLteSettings activity for this
            // fragment's thing name, with false as the screen's second argument.
            fragment.startActivity(ActLteSettings.newIntent(context, CollarSettingsScreen(thingName, false)))
            fragment.viewModel().events.i(idle)
        } else if (event == FenceSettingsReady) {
            fragment.hideProgress()
        } else if (event is FenceDetails) {
            val binding = fragment.binding()
            fragment.hideProgress()
            // Name row and remove button are shown only when the event allows editing; the name is
            // still written to the header and the row either way.
            binding.itemFenceName.visibleIf(event.canEdit)
            binding.btnRemoveFence.visibleIf(event.canEdit)
            val name = event.name
            fragment.header?.setTitle(name)
            binding.itemFenceName.setValue(name)
        } else if (event is FenceNameSaved) {
            val binding = fragment.binding()
            // FenceNameSaving disabled the input and save button, so both are enabled again here
            // before being hidden, which leaves them enabled the next time they are shown.
            binding.itemFenceName.finishEditing()
            val saveButton = binding.btnSave
            saveButton.isEnabled = true
            saveButton.gone()
            val nameInput = binding.etFenceName
            nameInput.isEnabled = true
            nameInput.gone()
            nameInput.hideKeyboard()
            val name = event.name
            fragment.header?.setTitle(name)
            binding.itemFenceName.setValue(name)
        } else if (event == FenceNameSaving) {
            val binding = fragment.binding()
            // While a save is pending, input and save button are disabled so the same name cannot
            // be submitted twice; the keyboard is closed as well.
            binding.etFenceName.isEnabled = false
            binding.btnSave.isEnabled = false
            binding.etFenceName.hideKeyboard()
        } else if (event == FenceSaveFailed) {
            // A failed save closes the editing UI and resets the header, if any; no error text is
            // shown from here.
            fragment.close()
            fragment.header?.let { ScreenHeader.reset(it) }
        } else {
            if (event !is FenceSaveEnabled) {
                throw NoWhenBranchMatchedException()
            }
            // Reached only for FenceSaveEnabled; the event's flag is copied straight onto the save
            // button.
            fragment.binding().btnSave.isEnabled = event.enabled
        }
    }

    /**
     * Handler for switchId 9. Any FenceChangeEvent makes the fence list refresh; the event's
     * contents are not read, the cast only checks its type.
     */
    private fun onFenceChanged(arg: Any?) {
        arg as FenceChangeEvent
        val fragment = target as FenceListFragment
        fragment.handleAction(FenceListRefresh)
    }

    /**
     * Handler for switchId 10: the clicked position goes to handlePosition, where it is checked
     * against -1 first.
     */
    private fun onFenceClicked(arg: Any?) {
        handlePosition((arg as Number).toInt())
    }

    /**
     * Handler for switchId 12 on the collar selection screen. Loading and Loaded toggle the
     * content with fades and disable or enable all buttons; the permission and save states act and
     * then pass contentReady to events; the sheet states open bottom sheets. Any state not listed
     * throws NoWhenBranchMatchedException.
     */
    private fun onCollarSelectionState(arg: Any?) {
        val state = arg as CollarSelectionState
        val fragment = target as CollarSelectionFragment
        val contentReady = CollarSelectionContentReady
        if (state == contentReady) {
            fragment.binding().pbLoadingContent.fadeOut(false)
            fragment.binding().llContent.fadeIn()
        } else if (state == CollarSelectionLoading) {
            val binding = fragment.binding()
            // All buttons are disabled during loading so no selection can be confirmed against
            // stale data; the Loaded branch enables them again.
            for (button in fragment.buttons().all) {
                button.isEnabled = false
            }
            binding.llContent.fadeOut(false)
            binding.pbLoadingContent.fadeIn()
            binding.widgetHeaderAvatarArrowIcon.fadeOut(false)
        } else if (state is CollarSelectionLoaded) {
            val binding = fragment.binding()
            for (button in fragment.buttons().all) {
                button.isEnabled = true
            }
            val buttons = fragment.buttons()
            val collars = state.collars
            // The button label depends only on the collar count: exactly one collar gets one
            // string, zero or two and more get the other.
            val label = fragment.getString(if (collars.size == 1) 2131953340 else 2131953347)
            for (button in buttons.all) {
                button.text = label
            }
            val primary = fragment.buttons().primary
            val hasPending = state.hasPending
            val hasWarnings = state.hasWarnings
            // Exactly one of the primary and secondary buttons is visible: primary when there are
            // warnings or pending collars, secondary otherwise.
            primary.visibleIf(hasWarnings || hasPending, false)
            fragment.buttons().secondary.visibleIf(!(hasWarnings || hasPending), false)
            val title = binding.tvTitle
            // The default title stays when allReady is true. Otherwise warnings with errors,
            // warnings alone and errors alone each get their own title; with none of the three
            // flags set the default title remains.
            var titleRes = 2131953342
            if (!state.allReady) {
                val hasErrors = state.hasErrors
                if (hasWarnings && hasErrors) {
                    titleRes = 2131953348
                } else if (hasWarnings) {
                    titleRes = 2131953341
                } else if (hasErrors) {
                    titleRes = 2131953349
                }
            }
            title.text = fragment.getString(titleRes)
            val messageProvider = CollarsTextProvider(state, 1)
            // The text provider built with 1 yields the message, which is parsed as HTML; it must
            // return a non-null String, or the cast throws.
            val message = HtmlCompat.fromHtml(messageProvider.invoke(fragment.requireContext()) as String, 63)
            binding.tvMessage.text = message
            // Up to two pets are shown as avatars, more collapse into one avatar plus a counter.
            val pets = if (collars.size <= 2) {
                collars.map { collar -> PetAvatarItem(collar.pet ?: PsModelPet()) }
            } else {
                val size = collars.size
                // For example, five collars give two items: the first collar's pet as an avatar
                // and a counter of 4. A collar without a pet is shown with an empty PsModelPet.
                listOf(PetAvatarItem(collars.first().pet ?: PsModelPet()), MorePetsItem(size - 1))
            }
            val header = binding.widgetHeaderAvatarArrowIcon
            val avatars = header.binding.rvAvatars as RecyclerView
            // Old decorations are removed before a new one is added, so repeated Loaded states do
            // not stack overlaps in the avatar row.
            avatars.clearItemDecorations()
            val avatarSize = dpToPx(80f, avatars.context)
            // The overlap decoration gets the avatar size of 80 dp converted to pixels, 50f as its
            // second value and the number of items shown.
            avatars.addItemDecoration(OverlapDecoration(avatarSize, 50f, pets.size))
            (avatars.adapter as? PetHeaderAdapter)?.submitList(pets)
            header.fadeIn()
            binding.pbLoadingContent.fadeOut(false)
            binding.llContent.fadeIn()
            val advisoryProvider = CollarsTextProvider(state, 0)
            // The provider built with 0 supplies an optional advisory; the advisory view is shown
            // only when that text is non-null.
            val advisory = advisoryProvider.invoke(fragment.requireContext()) as String?
            val advisoryView = binding.infoMessageViewAdvisory
            advisoryView.visibleIf(advisory != null, false)
            if (advisory != null) {
                advisoryView.setMessage(advisory)
            }
        } else if (state == CollarSelectionPermissionNeeded) {
            val activity = fragment.requireActivity() as BaseMqttActivity
            // The permission request goes through BaseMqttActivity with PendingCollarAction, and
            // contentReady is passed to events right after the request is made.
            activity.withPermissions(PendingCollarAction, true)
            fragment.viewModel().events.i(contentReady)
        } else if (state is CollarSelectionSave) {
            // Any open progress dialog is dismissed and the reference dropped before leaving, so
            // it cannot outlive the fragment's screen.
            fragment.progressDialog?.dismiss()
            fragment.progressDialog = null
            val listener = fragment.listener
            val selected = fragment.selectedCollars()
            val existing = fragment.existingCollars.value
            val fenceIndex = fragment.fenceIndex.value
            val fence = fragment.fence.value
            val isNewFence = fragment.isNewFence.value
            (listener as ActLteCollarSavingFence).openSavingFence(selected, existing, fenceIndex, fence, isNewFence)
            fragment.viewModel().events.i(contentReady)
        } else if (state is ShowCollarInstructions) {
            val collar = state.collar
            val thingName = collar.thingName
            // A collar without a pet profile name passes an empty name to the instructions sheet.
            val name = collar.pet?.profile?.name ?: ""
            val instructionsType = collar.instructionsType
            fragment.showSheet(CollarSetupInstructionsFragment.newInstance(thingName, name, instructionsType))
        } else if (state is ShowCollarOffline) {
            val thingName = state.collar.thingName
            fragment.showSheet(CollarOfflineFragment.newInstance(thingName))
        } else if (state == ShowLocationPermission) {
            fragment.showSheet(LocationPermissionDialog())
        } else {
            if (state != ShowHardDeny) {
                throw NoWhenBranchMatchedException()
            }
            val dialog = HardDenyDialog()
            // The hard-deny sheet is opened with "CONST_ARGS_IS_HARD_DENY" set to false, and the
            // fragment is set as its listener to receive its callbacks.
            dialog.arguments = bundleOf("CONST_ARGS_IS_HARD_DENY" to false)
            dialog.listener = fragment
            fragment.showSheet(dialog)
        }
    }

    /**
     * Handler for switchId 13 on the saving screen. The three result states show a title, message
     * and the pets list; the other states manage permission dialogs or leave and then call
     * clearEvent. A state not listed throws NoWhenBranchMatchedException.
     */
    private fun onSavingFenceState(arg: Any?) {
        val state = arg as SavingFenceState
        val fragment = target as SavingFenceFragment
        if (state is SavingInProgress) {
            val binding = fragment.binding()
            binding.pbLoadingContent.fadeIn()
            binding.btnDone.fadeOut(false)
            binding.btnCancel.fadeOut(false)
            binding.llTextContainer.fadeOut(false)
            // While saving, text and both buttons fade out and the spinner and pets list fade in.
            binding.rvPetsList.fadeIn(false)
        } else if (state is SaveFailed) {
            val binding = fragment.binding()
            fragment.hideProgress()
            binding.btnDone.fadeOut(false)
            binding.btnCancel.fadeIn()
            binding.pbLoadingContent.fadeOut(false)
            binding.tvTitle.text = fragment.getString(2131953532)
            binding.tvMessage.text = fragment.getString(2131953525)
            binding.llTextContainer.fadeIn()
            val petsList = binding.rvPetsList
            (petsList.adapter as? PetsListAdapter)?.submitList(state.pets)
            petsList.fadeIn()
            // The analytics screen name depends on whether this save is a retry; the success
            // branch below makes the same choice with its own names.
            fragment.trackScreen(if (fragment.isRetry()) "gpslte_fence_save_error_saving_fence" else "gpslte_saving_fence")
        } else if (state is SaveSucceeded) {
            val binding = fragment.binding()
            fragment.hideProgress()
            // Success offers only the done button, while both failure branches offer only the
            // cancel button.
            binding.btnDone.fadeIn()
            val cancelButton = binding.btnCancel
            cancelButton.fadeOut(false)
            cancelButton.fadeOut(false)
            binding.pbLoadingContent.fadeOut(false)
            binding.tvTitle.text = fragment.getString(2131953534)
            binding.tvMessage.text = fragment.getString(2131953527)
            binding.llTextContainer.fadeIn()
            val petsList = binding.rvPetsList
            (petsList.adapter as? PetsListAdapter)?.submitList(state.pets)
            petsList.fadeIn()
            fragment.trackScreen(if (fragment.isRetry()) "gpslte_fence_save_error_fence_saved" else "gpslte_saving_fence_saved")
        } else if (state is SaveError) {
            val binding = fragment.binding()
            fragment.hideProgress()
            binding.btnDone.fadeOut(false)
            binding.btnCancel.fadeIn()
            binding.pbLoadingContent.fadeOut(false)
            binding.tvTitle.text = fragment.getString(2131953533)
            binding.tvMessage.text = fragment.getString(2131953526)
            binding.llTextContainer.fadeIn()
            val petsList = binding.rvPetsList
            (petsList.adapter as? PetsListAdapter)?.submitList(state.pets)
            petsList.fadeIn()
            fragment.isRetry()
            fragment.trackScreen("gpslte_saving_fence_save_error")
        } else if (state == RequestLocationPermission) {
            // Any dialog already open is dismissed first, and the new one is stored in
            // fragment.dialog, which is where dismissDialog looks for it later.
            fragment.dismissDialog()
            val dialog = LocationPermissionDialog()
            dialog.isCancelable = false
            fragment.dialog = dialog
            dialog.show(fragment.childFragmentManager, LocationPermissionDialog::class.java.name)
            fragment.viewModel().clearEvent()
        } else if (state is RequestBackgroundPermission) {
            // The collars carried by the request are kept on the view model before the background
            // location dialog opens, with the fragment as the dialog's listener.
            fragment.viewModel().pendingCollars = state.collars
            fragment.dismissDialog()
            val dialog = BackgroundLocationDialog()
            dialog.listener = fragment
            dialog.isCancelable = false
            fragment.dialog = dialog
            dialog.show(fragment.childFragmentManager, BackgroundLocationDialog::class.java.name)
            fragment.viewModel().clearEvent()
        } else if (state == SavingFenceFinished) {
            (fragment.listener as ActLteCollarSavingFence).finish()
            fragment.viewModel().clearEvent()
        } else if (state == SavingFenceRetry) {
            // Retry and Dismissed are handled the same way: the open dialog is closed and the save
            // is started again.
            fragment.dismissDialog()
            fragment.retry()
            fragment.viewModel().clearEvent()
        } else if (state == SavingFenceDismissed) {
            fragment.dismissDialog()
            fragment.retry()
            fragment.viewModel().clearEvent()
        } else {
            if (state != SavingFenceClosed) {
                throw NoWhenBranchMatchedException()
            }
            (fragment.listener as ActLteCollarSavingFence).finish()
            fragment.viewModel().clearEvent()
        }
    }

    /**
     * Handler for switchId 17 on the fence on/off screen. A toggle result either finishes the
     * activity with a result or shows a follow-up screen; a blocked toggle shows what is needed to
     * continue. A null state or any other state shows the activity's error state.
     */
    private fun onFenceToggleState(arg: Any?) {
        val state = arg as FenceToggleState?
        if (state is FenceToggled) {
            val activity = target as ActLteTurnFenceOnOff
            activity.hideLoading()
            val result = state.result
            val collar = state.collar
            if (result is ToggleSucceeded) {
                val intent = Intent()
                intent.putExtras(
                    bundleOf(
                        "RESULT_THING_NAME" to result.thingName,
                        "RESULT_ENABLED" to result.enabled,
                        "RESULT_FENCE_NAME" to collar.fence?.friendlyName,
                        "RESULT_PET_NAME" to collar.getPetNameOrDefaultName(activity)
                    )
                )
                // -1 is Activity.RESULT_OK; the extras carry the thing name, new enabled flag,
                // fence friendly name and pet name for the caller to read.
                activity.setResult(-1, intent)
                activity.finish()
            } else if (result is ToggleCollarOffline) {
                val name = collar.pet?.profile?.name ?: ""
                val fragment = CollarOfflineToggleFragment()
                fragment.arguments = bundleOf("ARG_COLLAR_NAME" to name)
                activity.showFragment(fragment)
            } else {
                // Any result other than success or collar offline shows the generic failure
                // screen.
                activity.showFragment(FenceToggleFailedFragment())
            }
        } else if (state is FenceToggleBlocked) {
            val activity = target as ActLteTurnFenceOnOff
            activity.hideLoading()
            val reason = state.reason
            val collar = state.collar
            if (reason is NeedsInstructions) {
                val thingName = collar.thingName
                val name = collar.pet?.profile?.name ?: ""
                val instructionsType = collar.instructionsType
                activity.showFragment(CollarSetupInstructionsFragment.newInstance(thingName, name, instructionsType))
            } else if (reason == TogglePermissions.Location) {
                activity.showFragment(LocationPermissionDialog())
            } else if (reason == TogglePermissions.Background) {
                activity.showFragment(BackgroundLocationDialog())
            } else if (reason == null) {
                // A null reason is treated as the collar being offline and opens the offline sheet
                // for its thing name.
                activity.showFragment(CollarOfflineFragment.newInstance(collar.thingName))
            }
        } else {
            // A null state also reaches this branch, because the is-checks above are false for
            // null.
            val activity: BaseMqttActivity = target as ActLteTurnFenceOnOff
            activity.showErrorState(true)
        }
    }

    /**
     * Handler for switchId 18 on the LTE collars list, using the aliased binding properties at the
     * end of the file. Loading shows either the pull-to-refresh spinner or the full loading view,
     * Loaded fills the list, and a selected collar opens the pet detail. Any state not listed
     * throws NoWhenBranchMatchedException.
     */
    private fun onCollarsListState(arg: Any?) {
        val state = arg as CollarsListState
        val fragment = target as LteCollarsFragment
        if (state is CollarsLoading) {
            val binding = fragment.binding
            // A refresh keeps the list visible and shows only the swipe indicator; a first load
            // fades the list out behind the loading view.
            if (state.refreshing) {
                binding.swipeRefresh.isRefreshing = true
            } else {
                binding.pbloading.fadeIn()
                binding.llCollarsList.fadeOut(false)
            }
        } else if (state is CollarsIdle) {
            fragment.binding.pbloading.fadeOut(false)
        } else if (state is CollarsLoaded) {
            val binding = fragment.binding
            binding.llCollarsList.fadeIn()
            binding.pbloading.fadeOut(false)
            binding.swipeRefresh.isRefreshing = false
            val adapter = binding.rvCollars.adapter as AdpLteCollar
            // The collars are cast to List<PsLteCollar> without checking element types, so a
            // mismatch only surfaces when the adapter reads an item.
            val collars = state.collars as List<PsLteCollar>
            adapter.submitList(collars)
            if (collars.isEmpty()) {
                // With no collars the header becomes invisible; otherwise it fades in.
                binding.headerView.root.invisible()
            } else {
                binding.headerView.root.fadeIn()
            }
        } else if (state == CollarsFailed.INSTANCE) {
            fragment.binding.swipeRefresh.isRefreshing = false
            fragment.binding.pbloading.fadeOut(false)
        } else {
            if (state !is CollarSelected) {
                throw NoWhenBranchMatchedException()
            }
            val settings = fragment.listener as ActLteSettings
            val collar = state.selectedCollar
            // A collar without a pet passes an empty pet id; the title is the formatted collar
            // name.
            settings.showPetDetail(collar.thingName, collar.pet?.petId.orEmpty(), collar.collarNameFormatted(settings))
            // collarState is set back to Idle after navigating, so the selection is not the state
            // held once the detail has been opened.
            fragment.collarViewModel.value.collarState.value = CollarsIdle.INSTANCE
        }
    }

    /**
     * Handles a tapped row position for the list-click ids. Cases 10, 14 and 22 are matched
     * explicitly, and every other switchId, including 23, takes the cradle branch. Only case 10
     * checks for -1, the RecyclerView value for no position; the other cases index currentList
     * directly and throw on an out-of-range position.
     */
    fun handlePosition(position: Int) {
        when (switchId) {
            10 -> if (position != -1) {
                val adapter = target as FenceListAdapter
                if (adapter.itemCount > 0) {
                    val fence = (adapter.getItem(position) as FenceListItem).fence
                    val fragment = adapter.listener as FenceListFragment
                    val uiState = fragment.viewModel().uiState
                    val current = uiState.value as? FenceListUiState
                    if (current != null) {
                        val mode = current.mode
                        // A selection mode with at least one selected fence takes priority: the
                        // tapped fence is then ignored and the mode moves to confirming that
                        // selection.
                        val selection = (mode as? SelectionMode)?.takeIf { it.selected.isNotEmpty() }
                        if (selection != null) {
                            val selected = selection.selected
                            // The second value of ConfirmSelectionMode is true only when exactly
                            // one fence is selected.
                            uiState.l(current.copy(mode = ConfirmSelectionMode(selected, selected.size == 1)))
                        } else {
                            val editing = (mode as? SelectionMode)?.isEditing == true
                            // Without a pending selection the tapped fence is selected, keeping
                            // the editing flag from a SelectionMode; any other mode counts as not
                            // editing.
                            uiState.l(current.copy(mode = FenceSelected(fence, editing)))
                        }
                    }
                }
            }
            14 -> {
                val adapter = target as SelectCollarsAdapter
                val listener = adapter.listener
                // The tapped row must be a SelectableCollar; its thing name is the key that all
                // selection lists here compare.
                val item = adapter.currentList[position] as SelectableCollar
                val fragment = listener as SelectCollarsFragment
                val model = fragment.viewModel
                val thingName = item.collar.thingName
                model.selectionChanged = true
                val selected = model.selectedThingNames
                val wasSelected = selected.contains(thingName)
                // removed is rebuilt on every tap from savedThingNames minus the current
                // selection, so it is not stored between taps.
                val removed = model.savedThingNames.filterNot { it in selected }.toMutableList()
                val wasRemoved = removed.contains(thingName)
                val initial = model.savedThingNames
                // Example: savedThingNames and selected both hold A. The first tap on A removes it
                // from selected and, since it was saved, adds it to removed. A second tap finds A
                // in the rebuilt removed list, adds it back to selected and drops it from removed.
                if (wasSelected) {
                    selected.remove(thingName)
                    if (initial.contains(thingName)) {
                        removed.add(thingName)
                    }
                } else {
                    selected.add(thingName)
                }
                // The wasRemoved check uses the list as rebuilt before this tap, so a re-selected
                // saved collar leaves removed here.
                if (wasRemoved) {
                    removed.remove(thingName)
                }
                // Continuing the example: after the first tap, initial {A} differs from selected
                // {} and removed holds A, so saving is allowed. After the second tap, initial
                // equals selected, so saving is refused again even though selectionChanged stays true.
                val canSave = model.selectionChanged && initial.toSet() != selected.toSet() && (selected.isNotEmpty() || removed.isNotEmpty())
                model.isNextEnabled.setValue(canSave)
                val collars = model.collarItems
                val updated = collars.map { collar ->
                    SelectableCollar(collar.petAdapterElement, collar.collar, selected.contains(collar.collar.thingName))
                }
                // The collars list is rebuilt in place, each item recreated with its selected flag
                // taken from the updated selection.
                collars.clear()
                collars.addAll(updated)
                // A copy is published; the mutable collars list itself is never handed out.
                model.items.setValue(collars.toList())
            }
            22 -> {
                val adapter = target as AdpLteCollar
                val listener = adapter.listener
                val item = adapter.currentList[position] as PsLteCollar
                val fragment = listener as LteCollarsFragment
                // Case 22 only posts CollarSelected for the tapped collar; onCollarsListState
                // performs the navigation when it receives that state.
                fragment.collarViewModel.value.collarState.value = CollarSelected(item)
            }
            else -> {
                val adapter = target as AdpLteCradle
                val listener = adapter.listener
                val item = adapter.currentList[position] as PsLteCradle
                val fragment = listener as LteCradlesFragment
                val context = fragment.requireContext()
                val thingName = item.thingName
                // The cradle settings screen is opened with the cradle's thing name and its
                // friendly name or the default name.
                val name = item.friendlyNameOrDefaultName(fragment.requireContext())
                fragment.startActivity(ActLteSettings.newIntent(context, CradleSettingsScreen(thingName, name)))
            }
        }
    }

    /**
     * Entry point for every use of this object. The type expected for arg depends on switchId, and
     * a mismatched arg or target fails with a ClassCastException; ids above 28 all go to the
     * subscription branch at the end.
     */
    override fun invoke(arg: Any?) {
        when (switchId) {
            0 -> onVelnoNixEvent(arg)
            1 -> onCollarType(arg)
            2 -> onCheckForUpdatesState(arg)
            3 -> onFirmwareUpdateStatus(arg)
            4 -> onDevicesFound(arg)
            5 -> onFirmwareCheckResult(arg)
            6 -> onFirmwareProgress(arg)
            7 -> onCollarInstructions(arg)
            8 -> onFenceSettingsEvent(arg)
            9 -> onFenceChanged(arg)
            10 -> onFenceClicked(arg)
            11 -> {
                // arg is only checked to be a String; its value is not used, and saving is turned
                // off on the naming activity.
                arg as String
                val activity = target as ActLteNamingFence
                activity.setSaving(false)
            }
            12 -> onCollarSelectionState(arg)
            13 -> onSavingFenceState(arg)
            14 -> handlePosition((arg as Number).toInt())
            15 -> {
                // Case 15 fills an AlertDialog.Builder supplied by the caller; the caller keeps
                // ownership and creates or shows the dialog itself.
                val builder = arg as AlertDialog.Builder
                builder.setTitle(2131951986)
                builder.setMessage(2131951982)
                val fragment = target as LteNoticeFragment
                // The positive button runs DialogClickAction with integer 7 on the notice
                // fragment.
                builder.setPositiveButton(2131952477, DialogClickAction(7, fragment))
            }
            16 -> {
                // Any Number is accepted and converted, so an Int 3 is stored as 3.0f in the
                // FloatRef held as target, where every holder of that same reference sees the
                // latest value.
                val value = (arg as Number).toFloat()
                (target as Ref.FloatRef).element = value
            }
            17 -> onFenceToggleState(arg)
            18 -> onCollarsListState(arg)
            // Case 19 on the collar settings screen: permission, loaded, loading and confirmation
            // states update the views; navigation states leave the screen and pass idle back to
            // state. A state not listed throws NoWhenBranchMatchedException.
            19 -> {
                val state = arg as CollarSettingsState
                val fragment = target as LteCollarSettingsFragment
                val idle = CollarSettingsIdle
                if (state == idle) {
                    fragment.hideProgress()
                } else if (state is CollarSettingsPermissionNeeded) {
                    fragment.hideProgress()
                    fragment.binding().pbLoading.fadeOut(false)
                    fragment.binding().lytContentView.fadeIn()
                    // The remove button is enabled again before the permission request, because
                    // the Loading state disables it.
                    fragment.binding().btnVelnoNix.isEnabled = true
                    val activity = fragment.requireActivity() as BaseMqttActivity
                    // The permission callback carries the state's fromSettings flag along with the
                    // fragment and integer 5.
                    activity.withPermissions(PermissionCallback(5, fragment, state.fromSettings), true)
                } else if (state is CollarSettingsLoaded) {
                    val binding = fragment.binding()
                    // A pending dialog in the loaded state is shown first and then cleared with
                    // clearDialog, while the content below is filled on every Loaded delivery.
                    val dialogState = state.dialog
                    if (dialogState != null) {
                        if (dialogState is CollarWarningDialog) {
                            val dialog = WarningDialog(fragment.requireContext())
                            val title = fragment.getString(2131953554)
                            val message = fragment.getString(2131953552, dialogState.name)
                            val buttonText = fragment.getString(2131953553)
                            // The warning dialog's icon is shown or hidden by the state's showIcon
                            // flag, and its message is formatted with the collar name.
                            dialog.setTexts(dialogState.showIcon, title, message, buttonText)
                            dialog.setOnConfirm(WarningDialogAction(dialog, 3))
                            dialog.create(true, true).show()
                            fragment.viewModel().clearDialog()
                        } else if (dialogState is CollarInstructionsDialog) {
                            val title = fragment.getString(2131953334)
                            val message = fragment.getString(2131953333, dialogState.name)
                            // The instructions sheet is opened for the single item carried by the
                            // dialog state, tagged with the sheet class name so
                            // DismissCollarDialog can find it.
                            val items = listOf(dialogState.item)
                            val args = CollarInstructionsArgs(title, message, items)
                            CollarInstructionsSheet.newInstance(args)
                                .show(fragment.childFragmentManager, CollarInstructionsSheet::class.java.name)
                            fragment.viewModel().clearDialog()
                        } else if (dialogState is DismissCollarDialog) {
                            // The sheet is looked up by the same tag used when it was shown; if
                            // none is found, only the settings reload and clearDialog run.
                            val sheet = fragment.childFragmentManager.findFragmentByTag(CollarInstructionsSheet::class.java.name)
                            if (sheet != null) {
                                (sheet as? DialogFragment)?.dismiss()
                            }
                            val host = fragment.settingsHost
                            if (host != null) {
                                (host as ActLteSettings).commonSettingsViewModel.value.settingsLoader.reload()
                            }
                            fragment.viewModel().clearDialog()
                        }
                    }
                    binding.pbLoading.fadeOut(false)
                    binding.lytContentView.fadeIn()
                    fragment.header?.setTitle(state.title)
                    binding.btnVelnoNix.isEnabled = true
                    var name = state.name
                    if (state.isDefaultName) {
                        // A default name is put into a format string resource, so the row shows
                        // the formatted text instead of the bare name.
                        name = fragment.getString(2131953547).format(name)
                    }
                    binding.itemName.setValue(name)
                    binding.itemSerialNumber.setValue(state.serialNumber)
                    val firmwareRow = binding.itemFirmwareVersion
                    val firmwareVersion = state.firmwareVersion
                    if (firmwareVersion != null) {
                        firmwareRow.setValue(firmwareVersion)
                    } else {
                        // Without a firmware version the firmware row fades out instead of showing
                        // an empty value.
                        firmwareRow.fadeOut()
                    }
                    val onboardingRequest = state.onboardingRequest
                    if (onboardingRequest != null) {
                        val context = fragment.requireContext()
                        // An onboarding request starts the LTE onboarding activity for the
                        // request's device.
                        fragment.startActivity(ActLteOnboarding.newIntent(context, LteOnboardingStart(onboardingRequest.device)))
                        val settingsState = fragment.viewModel().state
                        val current = settingsState.h() as? CollarSettingsLoaded
                        if (current != null) {
                            // A copy of the current Loaded state with onboardingRequest set to
                            // null is passed back to state; if the current value is no longer
                            // Loaded, nothing is written.
                            settingsState.i(current.copy(onboardingRequest = null))
                        }
                    }
                } else if (state == CollarSettingsLoading) {
                    val binding = fragment.binding()
                    binding.pbLoading.fadeIn()
                    binding.lytContentView.fadeOut(false)
                    // The remove button stays disabled while loading, until a later state enables
                    // it again.
                    binding.btnVelnoNix.isEnabled = false
                } else if (state is OpenCollarCorrection) {
                    val listener = fragment.listener
                    val thingName = fragment.thingName()
                    val context = listener as ActLteSettings
                    val intent = Intent(context, ActLteUpdateCorrection::class.java)
                    // The correction activity receives the thing name under "CONST_THING_NAME",
                    // and state goes back to idle after it is started.
                    intent.putExtra("CONST_THING_NAME", thingName)
                    context.startActivity(intent)
                    fragment.viewModel().state.i(idle)
                } else if (state is ConfirmVelnoNix) {
                    val binding = fragment.binding()
                    binding.pbLoading.fadeOut(false)
                    binding.lytContentView.fadeIn()
                    binding.btnVelnoNix.isEnabled = true
                    val dialogBinding = DialogIconBinding.inflate(LayoutInflater.from(fragment.context))
                    // The last collar gets a different title and message pair; both strings of
                    // either pair are formatted with the collar name.
                    val (titleRes, messageRes) = if (state.isLastCollar) {
                        Pair(2131953597, 2131953596)
                    } else {
                        Pair(2131953558, 2131953598)
                    }
                    val layout = dialogBinding.root
                    val dialog = IconDialog(fragment.requireContext(), layout)
                    val name = state.name
                    val title = fragment.getString(titleRes, name)
                    val message = fragment.getString(messageRes, name)
                    val buttonText = fragment.getString(2131953595)
                    dialog.setTexts(title, message, buttonText)
                    dialog.setOnCancel(null)
                    // Confirming runs VelnoNixConfirmAction with integer 28, passing the product
                    // type from the state.
                    dialog.setOnConfirm(VelnoNixConfirmAction(28, fragment, state.productType))
                    val thingName = fragment.thingName()
                    val petName = fragment.petName.value
                    // The removal analytics event, with thing name and pet name, is logged when
                    // the dialog is shown, before the user confirms.
                    fragment.logEvent(
                        "gpslte_settings_collars_remove",
                        bundleOf("ps_collar_thingname" to thingName, "ps_pet" to petName)
                    )
                    dialog.create(true, false).show()
                    fragment.viewModel().state.i(idle)
                } else if (state == CollarSettingsShowLoading) {
                    fragment.showProgress(false)
                } else if (state is CollarSettingsBack) {
                    fragment.hideProgress()
                    (fragment.listener as ActLteSettings).onBackPressedDispatcher.onBackPressed()
                    fragment.viewModel().state.i(idle)
                } else {
                    if (state !is CollarSettingsToDashboard) {
                        throw NoWhenBranchMatchedException()
                    }
                    fragment.hideProgress()
                    val settings = fragment.listener as ActLteSettings
                    settings.startActivity(ActDashboard.newIntent(settings, null, null))
                    // finishAffinity closes this activity and those below it in the task that
                    // share its affinity, so the freshly started dashboard is what remains.
                    settings.finishAffinity()
                    fragment.viewModel().state.i(idle)
                }
            }
            // Case 20 on the cradles list. Idle, Loaded and LoadFailed all stop both loading
            // indicators and show the list; a state not listed throws
            // NoWhenBranchMatchedException.
            20 -> {
                val state = arg as CradlesState
                val fragment = target as LteCradlesFragment
                if (state == CradlesStates.Idle) {
                    val binding = fragment.binding()
                    binding.swipeRefresh.isRefreshing = false
                    binding.pbLoading.fadeOut(false)
                    binding.llCradleList.fadeIn()
                } else if (state is CradlesLoaded) {
                    val binding = fragment.binding()
                    val header = binding.headerView.root
                    val cradles = state.cradles
                    // The header is visible only when there is at least one cradle; the same
                    // condition is passed as both arguments.
                    header.visibleIf(cradles.isNotEmpty(), cradles.isNotEmpty())
                    binding.swipeRefresh.isRefreshing = false
                    binding.pbLoading.fadeOut(false)
                    (binding.rvCradles.adapter as AdpLteCradle).submitList(cradles)
                    binding.llCradleList.fadeIn()
                } else if (state == CradlesStates.Loading) {
                    val binding = fragment.binding()
                    // While a pull-to-refresh is running the full loading view is not shown, so
                    // the list stays visible under the swipe indicator.
                    if (!binding.swipeRefresh.isRefreshing) {
                        binding.pbLoading.fadeIn()
                        binding.llCradleList.fadeOut(false)
                    }
                } else {
                    if (state != CradlesStates.LoadFailed) {
                        throw NoWhenBranchMatchedException()
                    }
                    val binding = fragment.binding()
                    binding.swipeRefresh.isRefreshing = false
                    binding.pbLoading.fadeOut(false)
                    binding.llCradleList.fadeIn()
                }
            }
            // Case 21 on cradle settings. Display states toggle loading and content; one-shot
            // states act and then call clearEvent. CradleSaving and CradleSettingsShowLoading only
            // show progress and do not clear. A state not listed throws
            // NoWhenBranchMatchedException.
            21 -> {
                val state = arg as CradleSettingsState
                val fragment = target as LteCradleSettingsFragment
                if (state == CradleSettingsIdle) {
                    val binding = fragment.binding()
                    binding.pbLoading.fadeOut(false)
                    binding.lytContentView.fadeIn()
                } else if (state is CradleSettingsLoaded) {
                    val binding = fragment.binding()
                    binding.pbLoading.fadeOut(false)
                    binding.lytContentView.fadeIn()
                    binding.itemModel.setValue(state.model)
                    binding.itemName.setValue(state.name)
                    binding.itemSerialNumber.setValue(state.serialNumber)
                } else if (state == CradleNeedsPermission) {
                    val binding = fragment.binding()
                    binding.pbLoading.fadeOut(false)
                    binding.lytContentView.fadeIn()
                    val action = CradleSettingsAction(fragment, 4)
                    val activity = fragment.requireActivity() as BaseMqttActivity
                    // The permission request wraps CradleSettingsAction with integer 4 in an
                    // ActionCallback with integer 2.
                    activity.withPermissions(ActionCallback(action, 2), true)
                } else if (state == CradleLoading) {
                    val binding = fragment.binding()
                    binding.pbLoading.fadeIn()
                    binding.lytContentView.fadeOut(false)
                } else if (state is ConfirmRemoveCradle) {
                    val layout = DialogIconBinding.inflate(LayoutInflater.from(fragment.context)).root
                    val dialog = IconDialog(fragment.requireContext(), layout)
                    val name = state.name
                    val title = fragment.getString(2131953601, name)
                    val message = fragment.getString(2131953600, name)
                    val buttonText = fragment.getString(2131953599)
                    dialog.setTexts(title, message, buttonText)
                    dialog.iconView.value.setImageResource(2131230944)
                    dialog.setOnCancel(null)
                    dialog.setOnConfirm(CradleSettingsAction(fragment, 5))
                    val created = dialog.create(true, false)
                    val thingName = fragment.thingName()
                    // The removal confirmation is logged with the thing name before the dialog is
                    // shown.
                    fragment.logEvent("gpslte_settings_base_remove_confirmation", bundleOf("ps_thing_name" to thingName))
                    created.show()
                    fragment.viewModel().clearEvent()
                } else if (state == CradleSettingsShowLoading) {
                    fragment.showProgress(true)
                } else if (state is EditCradleName) {
                    val title = fragment.getString(2131953562)
                    val buttonText = fragment.getString(2131954487)
                    val dialog = EditTextDialog.newInstance("TAG_EDIT_CRADLE_NAME", title, buttonText, state.name)
                    fragment.showDialogFragment(dialog)
                    // The edit dialog is kept in editDialog so CradleNameSaved can dismiss it once
                    // the new name is saved.
                    fragment.editDialog = dialog
                } else if (state is CradleNameSaved) {
                    val binding = fragment.binding()
                    // dismissAllowingStateLoss lets the dialog close even after the fragment's
                    // state has been saved, where a plain dismiss would throw.
                    fragment.editDialog?.dismissAllowingStateLoss()
                    fragment.editDialog = null
                    val name = state.name
                    fragment.header?.setTitle(name)
                    // The saved name goes to both the header, if any, and the name row.
                    binding.itemName.setValue(name)
                    fragment.hideProgress()
                    fragment.viewModel().clearEvent()
                } else if (state == CradleError) {
                    fragment.showError()
                    fragment.hideProgress()
                    fragment.viewModel().clearEvent()
                } else if (state == OpenCradleDetails) {
                    val listener = fragment.listener
                    val thingName = fragment.thingName()
                    val settings = listener as ActLteSettings
                    settings.openCradleDetails(thingName)
                    fragment.viewModel().clearEvent()
                } else if (state == CradleBack) {
                    fragment.hideProgress()
                    (fragment.listener as ActLteSettings).onBackPressedDispatcher.onBackPressed()
                    fragment.viewModel().clearEvent()
                } else if (state == CradleRemoved) {
                    fragment.hideProgress()
                    val settings = fragment.listener as ActLteSettings
                    settings.startActivity(ActDashboard.newIntent(settings, null, null))
                    // As for a collar sent to the dashboard, finishAffinity clears the settings
                    // activities left behind in the task.
                    settings.finishAffinity()
                    fragment.viewModel().clearEvent()
                } else if (state == CradleLocationRequired) {
                    fragment.hideProgress()
                    val activity = fragment.requireActivity() as BaseMqttActivity
                    // A missing location permission is requested with the shared
                    // CradleLocationAction wrapped in an ActionCallback.
                    activity.withPermissions(ActionCallback(CradleLocationAction, 2), true)
                    fragment.viewModel().clearEvent()
                } else {
                    if (state != CradleSaving) {
                        throw NoWhenBranchMatchedException()
                    }
                    fragment.showProgress(true)
                }
            }
            // Case 22 resolves the tap to a collar row in handlePosition's collar branch.
            22 -> handlePosition((arg as Number).toInt())
            // Case 23 has no branch of its own in handlePosition and is handled by its cradle
            // branch.
            23 -> handlePosition((arg as Number).toInt())
            24 -> {
                val dialog = arg as Dialog
                // The dialog is dismissed before the correction activity is finished, so it is not
                // left attached to a finishing window.
                dialog.dismiss()
                val listener = (target as CorrectionFragment).listener
                (listener as ActLteUpdateCorrection).finish()
            }
            25 -> {
                val show = arg as Boolean
                // true shows the info dialog; false dismisses the one kept in infoDialog, and does
                // nothing when there is none.
                if (show) {
                    val onboarding = target as ActLteOnboarding
                    // The config holds two OnboardingDialogAction callbacks on the activity, with
                    // integers 0 and 1, followed by six string resources.
                    val config = InfoDialogConfig(
                        OnboardingDialogAction(0, onboarding),
                        OnboardingDialogAction(1, onboarding),
                        2131953371, 2131953366, 2131953367, 2131953368, 2131953369, 2131953370
                    )
                    val dialog = InfoDialogFragment()
                    dialog.config = config
                    // The dialog is stored on the activity before being shown, so a later false
                    // can find and dismiss it.
                    onboarding.infoDialog = dialog
                    dialog.show(onboarding.supportFragmentManager, InfoDialogFragment::class.java.simpleName)
                } else {
                    val onboarding = target as ActLteOnboarding
                    onboarding.infoDialog?.dismiss()
                    onboarding.infoDialog = null
                }
            }
            // Case 26 on the collar firmware screen. OtaIdle is ignored, and so is an OtaState
            // subtype not listed here, since this chain has no throwing else. Each branch sets
            // status texts and colours and decides which of card, spinner, done and help buttons
            // are visible.
            26 -> {
                val state = arg as OtaState
                if (state != OtaIdle) {
                    if (state is OtaFailed) {
                        val fragment = target as CollarFirmwareFragment
                        val binding = fragment.binding()
                        binding.tvOtaStatus.text = fragment.getString(2131953092)
                        val color = ContextCompat.getColor(fragment.requireContext(), 2131099770)
                        val status = binding.tvOtaStatus
                        status.setTextColor(color)
                        status.visible()
                        binding.tvErrorDescription.visible()
                        binding.btnTryAgain.visible()
                        // On failure the card and spinner are hidden and the retry button and
                        // error text are shown.
                        binding.mcvFirmwareUpdate.invisible()
                        binding.pbLoading.invisible()
                        binding.btnDone.gone()
                        binding.btnHelpCenter.gone()
                    } else if (state is OtaChecking) {
                        val fragment = target as CollarFirmwareFragment
                        val binding = fragment.binding()
                        binding.tvOtaStatus.text = fragment.getString(2131953082)
                        val color = ContextCompat.getColor(fragment.requireContext(), 2131099774)
                        val status = binding.tvOtaStatus
                        status.setTextColor(color)
                        binding.pbLoading.visible()
                        binding.tvTitle.visible()
                        status.visible()
                        binding.tvErrorDescription.invisible()
                        binding.btnTryAgain.invisible()
                        binding.mcvFirmwareUpdate.invisible()
                        binding.btnDone.gone()
                    } else if (state is OtaProduct) {
                        val fragment = target as CollarFirmwareFragment
                        val binding = fragment.binding()
                        // The title depends only on whether the product is GPSLTE_2_BASE; this
                        // branch changes the title and description and leaves the rest of the
                        // screen as it was.
                        binding.tvTitle.text = if (state.productType == PsProductType.GPSLTE_2_BASE) {
                            fragment.getString(2131953030)
                        } else {
                            fragment.getString(2131953083)
                        }
                        binding.tvDescription.visible()
                    } else if (state is OtaCompleted) {
                        val fragment = target as CollarFirmwareFragment
                        val binding = fragment.binding()
                        binding.tvOtaStatus.text = fragment.getString(2131953086)
                        binding.tvVersion.text = state.version
                        // isUpToDate chooses between two status texts; takeIf gives null when it
                        // is false, and the elvis operator then supplies the other text.
                        val statusRes = 2131953087.takeIf { state.isUpToDate }
                        val statusText = binding.tvUpdateStatus
                        statusText.text = fragment.getString(statusRes ?: 2131953090)
                        statusText.setTextColor(ContextCompat.getColor(fragment.requireContext(), 2131099770))
                        val card = binding.mcvFirmwareUpdate
                        // The card is disabled once the update is complete, and the done button
                        // becomes the way forward.
                        card.isEnabled = false
                        binding.statusIcon.showComplete()
                        card.visible()
                        binding.tvOtaStatus.visible()
                        binding.btnDone.visible()
                        binding.pbLoading.invisible()
                        binding.tvEstimatedTime.invisible()
                        binding.btnHelpCenter.gone()
                    } else if (state is OtaAvailable) {
                        val fragment = target as CollarFirmwareFragment
                        val binding = fragment.binding()
                        binding.tvOtaStatus.text = fragment.getString(2131953094)
                        binding.tvVersion.text = state.version
                        binding.tvUpdateStatus.text = fragment.getString(2131953094)
                        binding.statusIcon.setIdle(null)
                        val card = binding.mcvFirmwareUpdate
                        // An available update re-enables the card and resets the status icon to
                        // idle.
                        card.isEnabled = true
                        card.visible()
                        binding.tvOtaStatus.visible()
                        binding.pbLoading.invisible()
                        binding.tvEstimatedTime.invisible()
                        binding.btnDone.gone()
                        binding.btnHelpCenter.gone()
                    } else if (state is OtaInstalling) {
                        val fragment = target as CollarFirmwareFragment
                        val binding = fragment.binding()
                        binding.tvOtaStatus.text = fragment.getString(2131953094)
                        binding.tvVersion.text = state.version
                        val statusText = binding.tvUpdateStatus
                        statusText.text = fragment.getString(2131953089)
                        statusText.setTextColor(ContextCompat.getColor(fragment.requireContext(), 2131099770))
                        val remainingMinutes = state.remainingMinutes
                        val estimatedTime = binding.tvEstimatedTime
                        // Without a remaining time the estimate is made invisible instead of
                        // showing a stale value.
                        if (remainingMinutes != null) {
                            val minutes = remainingMinutes.toInt()
                            // getQuantityString uses minutes both to pick the plural form and as
                            // the format argument, so 1 and 5 minutes can use different wordings.
                            estimatedTime.text = fragment.requireContext().resources
                                .getQuantityString(2131820548, minutes, minutes)
                            estimatedTime.visible()
                        } else {
                            estimatedTime.invisible()
                        }
                        val card = binding.mcvFirmwareUpdate
                        card.isEnabled = false
                        binding.statusIcon.showUpdating()
                        card.visible()
                        binding.tvOtaStatus.visible()
                        binding.pbLoading.invisible()
                        binding.btnDone.gone()
                        binding.btnHelpCenter.gone()
                    } else if (state is OtaInterrupted) {
                        val fragment = target as CollarFirmwareFragment
                        val binding = fragment.binding()
                        binding.tvOtaStatus.text = fragment.getString(2131953094)
                        binding.tvVersion.text = state.version
                        val statusText = binding.tvUpdateStatus
                        statusText.text = fragment.getString(2131953088)
                        statusText.setTextColor(ContextCompat.getColor(fragment.requireContext(), 2131099715))
                        val card = binding.mcvFirmwareUpdate
                        // An interrupted update re-enables the card and shows the help center
                        // button.
                        card.isEnabled = true
                        binding.statusIcon.setIdle(null)
                        card.visible()
                        binding.tvOtaStatus.visible()
                        binding.btnHelpCenter.visible()
                        binding.tvEstimatedTime.invisible()
                        binding.pbLoading.invisible()
                        binding.btnDone.gone()
                    }
                }
            }
            // Case 27 on the choose-pet screen during LTE onboarding. Idle is ignored; loading,
            // loaded and refresh states update the views, AddPet and PetChosen delegate to the
            // fragment, and the association results end with idle passed to events. Any other
            // state throws NoWhenBranchMatchedException.
            27 -> {
                val state = arg as ChoosePetState
                val fragment = target as LteChoosePetFragment
                val idle = ChoosePetIdle
                if (state != idle) {
                    if (state is PetsLoaded) {
                        val binding = fragment.binding()
                        binding.pbContent.gone()
                        val continueButton = binding.btnLteChoiceOfPetsContinue
                        continueButton.fadeIn()
                        val petsView = binding.rvLteChoiceOfPetPets
                        petsView.fadeIn()
                        val selectedPet = state.selectedPet
                        val pets = state.pets
                        val scrollAction = ScrollToPetAction(selectedPet, pets, petsView, 9)
                        val adapter = petsView.adapter as? ChoosePetAdapter
                        if (adapter != null) {
                            val petItems = pets.map { pet -> PetListElement(PetListItemType.PetItem, pet, null) }
                            val addPetItem = PetListElement(PetListItemType.AddPet, null, null)
                            // The add-pet entry is always the first row, so pets [P1, P2] become
                            // [AddPet, P1, P2] and each pet sits one position after its index in
                            // pets. The callback carries the selected pet and the scroll action
                            // for after the list is applied.
                            adapter.submitList(listOf(addPetItem) + petItems, SubmitListCallback(selectedPet, scrollAction, adapter, 12))
                        }
                        petsView.clearItemDecorations()
                        // Decorations are cleared before adding the bottom space of 140, so
                        // repeated loads do not add more and more space.
                        petsView.addItemDecoration(BottomSpaceDecoration(fragment.requireContext(), 140))
                        // Continue is enabled only when the state carries a selected pet.
                        continueButton.isEnabled = selectedPet != null
                    } else if (state is PetsError) {
                        // The error is passed to the logging broadcaster before the generic
                        // message is shown.
                        Forest.broadcaster.debugThrowable(state.error)
                        fragment.binding().pbContent.gone()
                        fragment.showError(message = fragment.getString(2131951982))
                    } else if (state is PetsLoading) {
                        val binding = fragment.binding()
                        binding.pbContent.fadeIn()
                        binding.rvLteChoiceOfPetPets.gone()
                        binding.btnLteChoiceOfPetsContinue.gone()
                    } else if (state is AddPet) {
                        val intent = ActPetEdit.newIntent(fragment.requireContext(), null)
                        // The pet editor is started with a null pet through addPetLauncher, so its
                        // result returns to the fragment's launcher callback.
                        fragment.addPetLauncher.launch(intent, null)
                    } else if (state is PetChosen) {
                        fragment.selectPet(state.pet)
                    } else if (state is RefreshDone) {
                        fragment.binding().swipeRefresh.isRefreshing = false
                    } else if (state is Refreshing) {
                        fragment.binding().swipeRefresh.isRefreshing = true
                    } else if (state == AssociationFailed) {
                        val binding = fragment.binding()
                        fragment.showError(message = fragment.getString(2131951981))
                        binding.pbContent.gone()
                        // After a failed association the list and continue button are shown again,
                        // so the user can pick again.
                        binding.rvLteChoiceOfPetPets.fadeIn()
                        binding.btnLteChoiceOfPetsContinue.fadeIn()
                        fragment.viewModel().events.i(idle)
                    } else {
                        if (state !is CollarAssociated) {
                            throw NoWhenBranchMatchedException()
                        }
                        val listener = fragment.listener
                        val onboarding = listener as ActLteOnboarding
                        val collar = state.collar
                        val next = CollarPetConfirmFragment()
                        // The associated collar is passed to the confirmation screen under
                        // "CONST_NEW_COLLAR", and idle is passed to events afterwards.
                        next.arguments = bundleOf("CONST_NEW_COLLAR" to collar)
                        onboarding.replaceFragment(next)
                        fragment.viewModel().events.i(idle)
                    }
                }
            }
            28 -> {
                // Case 28 ignores a null device; otherwise the fragment keeps it and binds its
                // views for the device's product type.
                val device = arg as OnboardingDevice?
                if (device != null) {
                    val fragment = target as LteDeviceFragment
                    fragment.device = device
                    fragment.bind(device.productType())
                }
            }
            else -> {
                // Every switchId above 28 lands here, on the subscription screen. Idle is ignored,
                // OpenCollarSubscription opens the collar subscription screen, and any other event
                // throws NoWhenBranchMatchedException.
                val event = arg as SubscriptionEvent
                val fragment = target as LteSubscriptionFragment
                val idle = SubscriptionIdle
                val isIdle = event == idle
                val viewModelLazy = fragment.subscriptionViewModel
                if (!isIdle) {
                    if (event !is OpenCollarSubscription) {
                        throw NoWhenBranchMatchedException()
                    }
                    val listener = fragment.listener
                    val subscription = listener as ActLteSubscription
                    val thingName = event.thingName
                    val next = CollarSubscriptionFragment()
                    // The collar's thing name goes to the next screen as
                    // "CONST_COLLAR_THING_NAME".
                    next.arguments = bundleOf("CONST_COLLAR_THING_NAME" to thingName)
                    subscription.replaceFragment(next)
                    // Idle is passed to mutableEvents only after the fragment has been replaced.
                    viewModelLazy.value.mutableEvents.l(idle)
                }
            }
        }
    }
}

// The LTE collars screen's views under the names the collars-list handler (switchId 18) uses.
private val LteCollarsBinding.swipeRefresh get() = refreshLayout
private val LteCollarsBinding.pbloading get() = loadingView
private val LteCollarsBinding.llCollarsList get() = addCollarButton
private val LteCollarsBinding.rvCollars get() = petCollarList
/**
 * headerView's root is what onCollarsListState hides for an empty list and fades in otherwise.
 */
private val LteCollarsBinding.headerView get() = addButton
