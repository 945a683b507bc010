package net.rensatix.platform.viewmodels.lte.dashboard

import app.lte.fence.ChangeStaticLevel
import app.lte.fence.ClickedSwitchFence
import app.lte.fence.CollarSubscription
import app.lte.fence.EnableFenceConfirmationDialog
import app.lte.fence.OnRequireEnableBle
import app.lte.fence.SetUpSubscriptionDialog2

// The home's view-state binder names the one-shot events of HomeViewState (its navigateTo value,
// an ActionState) under these names; their fields' other names are in app/lte/dashboard2/LteDashboardBinderNames.kt.

/** Pick another fence for a collar. */
typealias ShowFenceSelect = ClickedSwitchFence

/** Open the static-correction update of a collar. */
typealias ShowUpdateCorrection = ChangeStaticLevel

/** Set up the subscription of a newly provisioned collar. */
typealias ShowSubscription = CollarSubscription

/** A subscription alert for a pet (its picture and name). */
typealias ShowPetAlert = SetUpSubscriptionDialog2

/** A permission (Bluetooth or location) is required before the home can go on. */
typealias ShowPermissionRequired = OnRequireEnableBle

/** Confirm turning a collar's fence on or off. */
typealias ShowEnableFence = EnableFenceConfirmationDialog

/** The guided tour's steps (location, pets, one pet, fences). */
typealias GuidedTourStep = app.lte.fence.DashboardStep

/** Update the charging base a collar update waits on: onboarding opens at the base update. */
typealias ShowOnboarding = app.lte.fence.ChargingBaseUpdate2

/**
 * The camera goes back to where the user left it (deselecting a collar restores the last centre
 * and zoom, a MapCenter): the home's binder leaves the map as it is.
 */
typealias Unchanged = app.lte.fence.MapCenter

/**
 * The lost dog mode dialogs of the home's collar details: the offer to turn lost dog mode on, and
 * the pet's position to navigate to (the details' "get directions", MapAction.GetDirections).
 */
enum class LostDogModeDialog {
    ACTIVATE,
    PET_FOUND,
}
