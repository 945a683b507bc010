/*
 * Turns each state value emitted for the fence dashboard and the collar-selection screen into view
 * changes, screen launches and dialogs. One class serves five observers: the integer case picks
 * how invoke casts both the incoming value and the target, so a mismatched pairing fails with a
 * cast exception. Cases 0 to 3 drive FencesFragment through its dashboard phase, one-shot error,
 * loading indicator and guided-tour step; any other index drives LteSelectCollarsFragment. Each
 * navigation branch, and the generic error, calls the view model's onEventHandled after acting on
 * the value.
 */
package app.lte.dashboard

import app.base2.BaseMqttActivity
import base.showInfoDialog
import app.collar.dialog.UpdatingCollarsArgs
import app.collar.dialog.UpdatingCollarsDialog
import collarsaving.SavingFenceArgs
import dialog.BuilderAction
import dialog.PsDialogBuilder
import app.lte.fence.AddFence
import app.lte.fence.BlockingLoading
import app.lte.fence.ChargingBaseUpdate
import app.lte.fence.DashboardStep
import app.lte.fence.FenceDetails
import app.lte.fence.HomeError as FenceErrorState
import app.lte.fence.FenceScreenLoaded
import app.lte.fence.FenceViewState
import app.lte.fence.DashboardPhase
import app.lte.fence.Fences
import fence.FinishGuidedTour
import app.lte.fence.GenericError
import app.lte.fence.GuidedTourState
import app.lte.fence.Initial
import app.lte.fence.Loading
import app.lte.fence.LoadingState
import app.lte.fence.NavigateNone
import app.lte.fence.NoCollars
import app.lte.fence.NoFences
import app.lte.fence.NoFencesUpdatingCollar
import app.lte.fence.NotLoading
import app.lte.fence.Refreshing
import app.lte.fence.SetUpSubscriptionDialog
import app.lte.fence.SetupCollar
import app.lte.fence.UpdatingCollarsDialog as ShowUpdatingCollars
import app.lte.fence.UndockedDialog
import fencesadapter.AdpFencesList
import app.fences.ui.FencesListData
import home.HomeSection
import net.rensatix.platform.views.lte.dashboard.fences.fencesetup.ActWelraLixSetup
import net.rensatix.platform.views.lte.dashboard.fences.fencesetup.savingfence.ActLteCollarSavingFence
import net.rensatix.platform.views.lte.onboarding.ActLteOnboarding
import net.rensatix.platform.views.lte.settings.ActLteSettings
import app.onboarding2.ChargingBaseUpdateScreen
import app.onboarding2.SetupCollarScreen
import petsadapter.AdpSelectivePets
import app.prefs.AppPreferences
import collar.support.ClickedNext
import collar.support.Loaded
import collar.support.LoadedCollars
import collar.support.SaveMode
import collar.support.SimpleState
import collar.support.ViewState
import settings.FenceSettingsArgs
import extensions.animateVisibility
import app.util3.clearActivityBusy
import extensions.fadeIn
import viewutil.fadeOut
import app.util3.setActivityBusy
import extensions.show
import savingfence.Loading as SavingLoading

/**
 * Observer for the fence screens; [caseIndex] selects which fragment state is handled.
 */
class ViewStateDispatcher(
    val caseIndex: Int,
    private val target: Any,
) : Function1<Any?, Unit> {
    /**
     * Every branch casts p1 with a plain cast, so a value of another type, or null where the cast
     * is non-nullable, throws instead of being ignored.
     */
    override fun invoke(p1: Any?) {
        when (caseIndex) {
            // Case 0 renders a DashboardPhase; only Initial and FenceScreenLoaded are accepted.
            0 -> {
                val viewState = p1 as DashboardPhase
                val fragment = target as FencesFragment

                // Before the first load, the toolbar add button is hidden and only the spinner is
                // shown, with every content container faded out.
                if (viewState == Initial.INSTANCE) {
                    val binding = fragment.binding
                    fragment.homeActivity.binding.ivBtnToolbarAdd.animateVisibility(false, false, 4)
                    binding.pbLoading.fadeIn()
                    binding.clFenceEmptyContainer.fadeOut(false)
                    binding.ivBackgroundImage.fadeOut(false)
                    binding.clFenceListContainer.fadeOut(false)
                    binding.clSetupCollarContainer.fadeOut(false)
                } else if (viewState is FenceScreenLoaded) {
                    val binding = fragment.binding
                    val screenState = viewState.screenState
                    val showAdd = screenState.showAddButton
                    // The toolbar add button follows showAddButton of the loaded screen state and
                    // is re-evaluated on every emission, even one that also carries navigation.
                    fragment.homeActivity.binding.ivBtnToolbarAdd.animateVisibility(showAdd, showAdd, 4)
                    val navigation = viewState.navigation
                    // Navigation is handled before the list is rendered. Each branch that matches
                    // launches its screen or dialog and then calls onEventHandled; a navigation
                    // object matching no branch is left unhandled.
                    if (navigation != NavigateNone.instance) {
                        if (navigation == AddFence.instance) {
                            val context = fragment.requireContext()
                            fragment.startActivity(ActWelraLixSetup.newIntent(context))
                            fragment.viewModel.onEventHandled()
                            // During the guided tour, opening fence setup sets fenceSetupOpened
                            // and finishes the tour. While that flag stays true, the rendering
                            // block below is skipped.
                            if (fragment.viewModel.isGuidedTourActive()) {
                                fragment.fenceSetupOpened = true
                                fragment.onGuidedTourAction(FinishGuidedTour)
                            }
                        } else if (navigation is FenceDetails) {
                            val context = fragment.requireContext()
                            // The settings screen is opened for the fence's id together with the
                            // section carried by the navigation object.
                            val args = FenceSettingsArgs(navigation.fence.fenceId, navigation.section)
                            fragment.startActivity(ActLteSettings.newIntent(context, args))
                            fragment.viewModel.onEventHandled()
                        } else if (navigation is UndockedDialog) {
                            // The collar name in the message comes from the view model, not from
                            // the navigation object.
                            val name = fragment.viewModel.undockedCollarName
                            val context = fragment.requireContext()
                            val builder = PsDialogBuilder(context)
                            val title = fragment.getString(2131953327)
                            val message = fragment.getString(2131953325, name)
                            val button = fragment.getString(2131953326)
                            builder.setContent(
                                iconRes = 2131231124,
                                title = title,
                                message = message,
                                positiveText = button,
                            )
                            // The positive button is wired to a BuilderAction built over this same
                            // builder; the dialog is shown immediately after building.
                            builder.setOnPositiveClick(BuilderAction(builder, 1))
                            builder.build(true, true).show()
                            fragment.viewModel.onEventHandled()
                        } else if (navigation is SetupCollar) {
                            val thingName = navigation.thingName
                            val context = fragment.requireContext()
                            fragment.startActivity(
                                ActLteOnboarding.newIntent(context, SetupCollarScreen(thingName, navigation.setupMode))
                            )
                            fragment.viewModel.onEventHandled()
                        } else if (navigation is ShowUpdatingCollars) {
                            // takeIf returns the first resource id only when isSingleCollar is
                            // true; otherwise it yields null and the elvis picks the second id.
                            // For a single collar the dialog therefore gets the single-collar
                            // title.
                            val title = fragment.getString(2131953334.takeIf { navigation.isSingleCollar } ?: 2131953331)
                            val collars = navigation.collars as List<net.rensatix.platform.data.models.lte.PsLteCollar>
                            // The pet name is read from the first collar only; an empty list or
                            // any null link in the chain leads to an empty string in the message.
                            val petName = collars.firstOrNull()?.pet?.profile?.name
                            // The single-collar message is formatted before the check, then
                            // dropped through takeIf when several collars are updating, and the
                            // generic message is used instead.
                            val message = fragment.getString(2131953333, petName ?: "")
                                .takeIf { navigation.isSingleCollar }
                                ?: fragment.getString(2131953330)
                            // The dialog receives the thingName of every collar, not only the
                            // first.
                            val args = UpdatingCollarsArgs(title, message, collars.map { it.thingName })
                            UpdatingCollarsDialog.newInstance(args)
                                .show(fragment.childFragmentManager, UpdatingCollarsDialog::class.java.name)
                            fragment.viewModel.onEventHandled()
                        } else if (navigation is SetUpSubscriptionDialog) {
                            fragment.homeActivity.openSection(true, HomeSection.SUBSCRIPTION)
                            fragment.viewModel.onEventHandled()
                        } else if (navigation is ChargingBaseUpdate) {
                            val chargingBase = navigation.chargingBase
                            val context = fragment.requireContext()
                            fragment.startActivity(
                                ActLteOnboarding.newIntent(context, ChargingBaseUpdateScreen(chargingBase))
                            )
                            fragment.viewModel.onEventHandled()
                        }
                    }
                    // List and empty-state rendering is skipped while the tour is active or setup
                    // was opened. This keeps this case from fading flListContainer back in over
                    // the tour overlay that case 3 lays out.
                    if (!fragment.viewModel.isGuidedTourActive() && !fragment.fenceSetupOpened) {
                        // Each fence entry becomes a FencesListData pairing the fence with its
                        // collars. The list, background and add button are then shown, while the
                        // empty and setup-collar containers are hidden.
                        if (screenState is Fences) {
                            (binding.rvFences.adapter as AdpFencesList).submitList(
                                viewState.fences.map { FencesListData((it as net.rensatix.platform.data.models.lte.PsWelraLixWithCollars).fence, it.collars) }
                            )
                            binding.flListContainer.fadeIn()
                            binding.clFenceListContainer.fadeIn()
                            binding.ivBackgroundImage.fadeIn()
                            binding.clFenceEmptyContainer.fadeOut()
                            binding.clSetupCollarContainer.fadeOut()
                            binding.btnAddFence.fadeIn()
                        } else if (screenState == NoCollars.instance) {
                            binding.swipeRefresh.isRefreshing = false
                            binding.flListContainer.fadeIn()
                            binding.clFenceEmptyContainer.fadeOut()
                            binding.clSetupCollarContainer.fadeIn()
                        } else {
                            // NoFences and NoFencesUpdatingCollar share renderEmptyState,
                            // differing only in the last flag (false and true). Any other screen
                            // state leaves the views untouched.
                            val isNoFences = screenState == NoFences.instance
                            val showAddButton = screenState.showAddButton
                            if (isNoFences) {
                                fragment.renderEmptyState(binding, showAddButton, false)
                            } else if (screenState == NoFencesUpdatingCollar.instance) {
                                fragment.renderEmptyState(binding, showAddButton, true)
                            }
                        }
                    }
                } else {
                    // A phase other than Initial or FenceScreenLoaded throws.
                    throw NoWhenBranchMatchedException()
                }
            }
            1 -> {
                // This cast is nullable, so a null error falls through without any dialog or
                // onEventHandled call.
                val errorState = p1 as FenceErrorState?
                val fragment = target as FencesFragment

                // Only GenericError shows the info dialog; any other error value is ignored by
                // this observer.
                if (errorState == GenericError.INSTANCE) {
                    val title = fragment.getString(2131951986)
                    val message = fragment.getString(2131951983)
                    val button = fragment.getString(2131952477)
                    fragment.showInfoDialog(title, message, button)
                    fragment.viewModel.onEventHandled()
                }
            }
            2 -> {
                val loadingState = p1 as LoadingState
                val fragment = target as FencesFragment
                val binding = fragment.binding

                // NotLoading is the only state that clears indicators, and it clears all three.
                // Refreshing, Loading and BlockingLoading each switch one on, so an indicator
                // stays on until NotLoading arrives.
                if (loadingState == NotLoading.INSTANCE) {
                    binding.pbLoading.fadeOut(false)
                    fragment.clearActivityBusy()
                    binding.swipeRefresh.isRefreshing = false
                } else if (loadingState == Refreshing.INSTANCE) {
                    binding.swipeRefresh.isRefreshing = true
                } else if (loadingState == Loading.INSTANCE) {
                    binding.pbLoading.fadeIn()
                } else if (loadingState == BlockingLoading.INSTANCE) {
                    fragment.setActivityBusy(true)
                }
            }
            3 -> {
                // Case 3 lays out the guided-tour overlay. It acts only when the tour is not
                // completed and the step is FENCES.
                val tourState = p1 as GuidedTourState
                val fragment = target as FencesFragment

                if (!fragment.viewModel.isGuidedTourCompleted()) {
                    val step = tourState.step
                    if (step != DashboardStep.NONE) {
                        if (step == DashboardStep.FENCES) {
                            // the view model is read, but the finished steps come from the preferences
                            fragment.viewModel
                            // Completed steps are looked up in AppPreferences. A FENCES step
                            // already recorded there shows nothing, even if the view model still
                            // emits it.
                            if (!AppPreferences.completedTourSteps().contains(step)) {
                                val binding = fragment.binding
                                // The tour view is bound to a new FENCES state rather than to the
                                // emitted object. The list is then hidden while the background,
                                // dim overlay, create-fence prompt and tour view are shown.
                                binding.viewGuidedTour.bind(GuidedTourState(DashboardStep.FENCES))
                                binding.flListContainer.fadeOut(false)
                                binding.ivBackgroundImage.show()
                                binding.viewDimOverlay.show()
                                binding.clCreateFence.show()
                                binding.viewGuidedTour.show()
                            }
                        }
                    }
                }
            }
            else -> {
                // Any other case renders the collar-selection ViewState on
                // LteSelectCollarsFragment.
                val viewState = p1 as ViewState
                val fragment = target as LteSelectCollarsFragment
                // The initial state is kept both for comparison and for resetting the view model
                // after ClickedNext and idle.
                val initial = SimpleState.initial

                if (viewState == initial) {
                    val binding = fragment.binding
                    binding.pbLoading.fadeOut(false)
                    binding.clContainer.fadeIn()
                    binding.progress.isRefreshing = false
                } else if (viewState == SimpleState.failed) {
                    val binding = fragment.binding
                    binding.pbLoading.fadeOut()
                    binding.progress.isRefreshing = false
                    (fragment.requireActivity() as BaseMqttActivity).showRetryDialog(
                        ButtonStateLambda(fragment, 0), true)
                } else if (viewState is Loaded) {
                    // A loaded state sets the screen title from the fence name and submits its
                    // collars to the AdpSelectivePets adapter.
                    val binding = fragment.binding
                    val viewData = viewState.viewData
                    binding.title.text = viewData.fenceName
                    binding.progress.isRefreshing = false
                    binding.pbLoading.fadeOut(false)
                    binding.clContainer.fadeIn()
                    (fragment.binding.list.adapter as AdpSelectivePets).submitList(viewData.collars)
                } else if (viewState is SavingLoading) {
                    val binding = fragment.binding
                    // The full-screen spinner replaces the content only when showRefresh is false;
                    // with showRefresh true, this branch changes nothing.
                    if (!viewState.showRefresh) {
                        binding.pbLoading.fadeIn()
                        binding.clContainer.fadeOut(false)
                    }
                } else if (viewState is LoadedCollars) {
                    (fragment.binding.list.adapter as AdpSelectivePets).submitList(viewState.collars)
                } else if (viewState is ClickedNext) {
                    // The listener must be ActLteSettings, or the cast throws. It supplies both
                    // the context and the launcher for the saving-fence screen.
                    val listener = fragment.listener
                    // read for the listener call; the settings screen does not use it
                    fragment.fromSettings
                    val settings = listener as ActLteSettings
                    // The collars to add and to disable are passed on in BLE-only save mode, with
                    // the fence and a false flag, then launched through the settings activity's
                    // launcher.
                    val intent = ActLteCollarSavingFence.newIntent(
                        settings,
                        SavingFenceArgs(
                            viewState.thingNamesToAdd as List<String>,
                            viewState.thingNamesToDisable as List<String>,
                            SaveMode.SAVE_BLE_ONLY.value,
                            viewState.fence,
                            false,
                        ),
                    )
                    settings.savingFenceLauncher.launch(intent, null)
                    // Writing initial back into the state replaces ClickedNext, so this observer
                    // next runs the initial branch, which fades the container in and stops
                    // refreshing.
                    fragment.viewModel.state.value = initial
                } else if (viewState == SimpleState.idle) {
                    // Idle closes the screen through the settings activity's back dispatcher and
                    // then resets the state to initial, as ClickedNext does.
                    val listener = fragment.listener
                    (listener as ActLteSettings).onBackPressedDispatcher.onBackPressed()
                    fragment.viewModel.state.value = initial
                } else {
                    // A ViewState matching none of the branches above throws.
                    throw NoWhenBranchMatchedException()
                }
            }
        }
    }
}
