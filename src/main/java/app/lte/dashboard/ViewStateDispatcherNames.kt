package app.lte.dashboard

import app.lte.fence.DashboardStep
import app.lte.fence.FenceDetails
import app.lte.fence.GuidedTourState
import fence.FinishGuidedTour
import net.rensatix.platform.viewmodels.PsBaseViewModel
import net.rensatix.platform.viewmodels.lte.dashboard.PsWelraLixViewModel
import net.rensatix.platform.viewmodels.lte.dashboard.fences.savingfence.PsLteSelectCollarsViewModel
import net.rensatix.platform.views.lte.dashboard.home.PsGuidedTourView
import net.rensatix.platform.views.lte.settings.ActLteSettings

/** Whether the fence settings open with an active plan on one of the fence's collars. */
val FenceDetails.section: Boolean get() = activeSubscription

/** The step a guided-tour state stands at. */
val GuidedTourState.step: DashboardStep get() = type

/** The tour's last step (FENCES_COMPLETE) is stored among the completed steps. */
fun PsWelraLixViewModel.isGuidedTourCompleted(): Boolean = PsBaseViewModel.hasCompletedStep(DashboardStep.FENCES_COMPLETE)

/** Saves [state] as the tour's state and moves the tour on past the completed steps. */
fun PsWelraLixViewModel.dispatchStepEvent(state: GuidedTourState, skipUnstarted: Boolean) = advanceGuidedTour(state, skipUnstarted)

/** Shows the tour overlay for [state]. */
fun PsGuidedTourView.bind(state: GuidedTourState) = setState(state)

/** The fence screen's tour actions: FinishGuidedTour completes the tour (FENCES_COMPLETE). */
fun LteFencesFragment.onGuidedTourAction(action: FinishGuidedTour) {
    viewModel.dispatchStepEvent(GuidedTourState(DashboardStep.FENCES_COMPLETE), true)
}

/** The select-collars screen's rendered state (ClickedNext, Loaded, ...): the view model's events. */
val PsLteSelectCollarsViewModel.state get() = events

/** The activity hosting the select-collars screen (the LTE settings). */
val LteSelectCollarsFragment.listener get() = requireActivity()

/** The select-collars screen was opened from the LTE settings. */
val LteSelectCollarsFragment.fromSettings: Boolean get() = activity is ActLteSettings

/** The select-collars screen's retry (kind 0): the fence's collars are loaded again. */
class ButtonStateLambda(val fragment: LteSelectCollarsFragment, val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> fragment.viewModel.loadCollars(fragment.requireArguments().getString("ARG_FENCE_ID")!!)
            else -> throw IllegalArgumentException("No button action of kind $kind")
        }
    }
}

/** The base the collar's charging-base update is for. */
val app.lte.fence.ChargingBaseUpdate.chargingBase get() = cradle

/** Fills the icon-title dialog: icon, title, message and its one button. */
fun app.dialog.PsIconTitleDialogView.setContent(iconRes: Int, title: String, message: String, positiveText: String) =
    app.dialog.PsIconTitleDialogView.bindContent(this, iconRes, false, title, null, message, null, positiveText, null, null, 0x1AA)

/** The dialog's (first) button runs [action]. */
fun app.dialog.PsIconTitleDialogView.setOnPositiveClick(action: () -> Unit) = setOnPositiveClickListener(action)

/**
 * The fence screen's tour card for a tour event: creating a fence shows the tour's FENCES step
 * before the setup opens; any other event (Dismiss) closes the tour overlay and shows the list.
 */
fun LteFencesFragment.showTourStep(event: app.lte.fence.FenceEvent) {
    val binding = binding
    if (event is app.lte.fence.CreateFenceClicked) {
        binding.viewGuidedTour.bind(GuidedTourState(DashboardStep.FENCES))
        binding.viewGuidedTour.visibility = android.view.View.VISIBLE
    } else {
        binding.viewGuidedTour.visibility = android.view.View.GONE
        binding.viewDimOverlay.visibility = android.view.View.GONE
        binding.clCreateFence.visibility = android.view.View.GONE
        binding.flListContainer.visibility = android.view.View.VISIBLE
    }
}

/** The tour view's state listener hands a tour state (its Function1 is untyped). */
fun LteFencesFragment.onTourStateChanged(state: Any?) = onTourStateChanged(state as GuidedTourState)

/**
 * Sends the user to [section] of the LTE home: its tab is selected through the bottom bar (which
 * shows it at once); with [runAction] the section's own action runs there too (the subscription:
 * the settings tab's "manage subscription" row, which sends the subscription e-mail).
 */
fun net.rensatix.platform.views.lte.dashboard.ActLteHome.openSection(runAction: Boolean, section: home.HomeSection) {
    binding.navigation.selectedItemId = section.tabId
    if (!runAction) return
    val tab = supportFragmentManager.findFragmentByTag(section.tabId.toString())
    if (section == home.HomeSection.SUBSCRIPTION && tab is app.ui.lte.LteSettingsFragment) {
        app.ui.lte.LteDashboardActions(tab, 0).invoke()
    }
}
