package app.lte.dashboard2

import app.dialog.ButtonType
import app.dialog.PaddingValues
import app.dialog.PsIconTitleDialogView
import app.lte.fence.ChargingBaseUpdate2
import app.lte.fence.LteCollarDetails
import app.onboarding2.ChargingBaseUpdateScreen
import app.onboarding2.OnboardingScreen
import app.ui.listeners2.PermissionRequester
import app.util3.openHelpCenter
import net.rensatix.platform.data.models.lte.PsLteCollar
import net.rensatix.platform.viewmodels.lte.dashboard.PsLteHomeViewModel
import net.rensatix.platform.views.common.dialogs.DialogButtonIcon
import net.rensatix.platform.views.lte.dashboard.ActLteHome

// The home's one-shot events and dialogs under the names LteDashboardStateBinder uses.

/** The onboarding screen of a charging base update: the base the collar update waits on. */
val ChargingBaseUpdate2.screen: OnboardingScreen
    get() = ChargingBaseUpdateScreen(cradle)

/**
 * Fills the icon-title dialog: [iconRes] (framed when [showIcon]), title, message and its two
 * buttons. The positive button keeps the dialog's own colour ([positiveColorRes] is the colour
 * the dialog's layout already gives it).
 */
@Suppress("UNUSED_PARAMETER")
fun PsIconTitleDialogView.setContent(
    iconRes: Int,
    showIcon: Boolean,
    title: String,
    message: String,
    positiveText: String,
    negativeText: String?,
    positiveColorRes: Int,
) = PsIconTitleDialogView.bindContent(this, iconRes, showIcon, title, null, message, null, positiveText, negativeText, null, 0x128)

/** Where the open collar's details start: centred on the collar's directions when set. */
val LteCollarDetails.centerOnOpen: Boolean
    get() = openDirection

/** Opens a collar's details: the view model follows the collar (startCollarTracking). */
fun PsLteHomeViewModel.openCollarDetails(collar: PsLteCollar, restoreLostDogModeBottomSheet: Boolean, loadPendingState: Boolean) =
    startCollarTracking(collar, restoreLostDogModeBottomSheet, loadPendingState)

/** The home's permission requests (ActLteHome's launchers) with the permissions they ask for. */
class HomePermissionsProvider(private val host: ActLteHome) {
    /** The fine location request and its permission. */
    fun locationPermission(): Pair<PermissionRequester, String> =
        host.fineLocationLauncher.let { it to it.permissions.first() }

    /** The Bluetooth request and its permissions. */
    fun bluetoothPermissions(): Pair<PermissionRequester, Array<String>> =
        host.permissionLauncher.let { it to it.permissions }
}

val LteHomeFragment.permissionsProvider: HomePermissionsProvider
    get() = HomePermissionsProvider(requireActivity() as ActLteHome)

/** Passes on whether the home's collar sheet is expanded (the latest state to each new subscriber). */
class BottomSheetExpandedRelay {
    val expandedSubject: io.reactivex.rxjava3.subjects.BehaviorSubject<Boolean> =
        io.reactivex.rxjava3.subjects.BehaviorSubject.createDefault(false)
}

/** The home's sheet relay (one for the app, as the sheet is on one screen at a time). */
val bottomSheetExpandedRelay = BottomSheetExpandedRelay()

/**
 * The lost dog mode dialog the collar's details ask for: "get directions" shows the pet's position
 * (PET_FOUND); no other pending action opens one of these dialogs.
 */
val app.lte.fence.Loaded.dialog: net.rensatix.platform.viewmodels.lte.dashboard.LostDogModeDialog?
    get() = if (ldmConfirmationDialog == app.lte.fence.MapAction.GetDirections) {
        net.rensatix.platform.viewmodels.lte.dashboard.LostDogModeDialog.PET_FOUND
    } else {
        null
    }

/** The lost dog mode offer's "turn on": the dialog closes and the details' find-my-pet action runs. */
fun LteHomeFragment.activateLostDogMode() {
    ldmDialog?.dismiss()
    LteHomeAction(this, 12).performAction()
}

/** The lost dog mode offer's "learn more": the help centre for the LTE collar. */
fun LteHomeFragment.openLostDogModeInfo() =
    openHelpCenter(net.rensatix.platform.data.models.PsProductType.GPSLTE, null, null, null)

/**
 * Whether the app runs under an automated test harness (a device lab's robot): the home's guided
 * tour, which waits for taps, is then not started.
 */
fun PsLteHomeViewModel.isTestMode(): Boolean = android.app.ActivityManager.isRunningInTestHarness()
