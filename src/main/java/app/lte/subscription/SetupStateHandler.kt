/*
 * Renders the load states of both subscription screens, choosing the screen by tag. Tag 0 treats
 * the argument as the setup fragment's SetupSubscriptionUiState: Loading marks the activity busy,
 * Loaded either enables the subscribe button or moves to the assigned screen, and Error opens a
 * retry dialog. Any other tag treats it as the checking fragment's view state: it switches the
 * title and the continue button on timeout and carries out a pending navigation target. In both
 * branches a dialog opens only while the fragment holds none, and the dialog actions clear that
 * field.
 */
package app.lte.subscription

import app.dialog.PsButtonsDialogView
import app.subscription.CheckingSubscription
import app.subscription.ErrorState
import app.subscription.LoadedState
import app.subscription.LoadingState
import app.subscription.NavigationTarget
import app.subscription.NeedsSubscription
import app.subscription.CheckingStatus as PsLteSubscriptionCheckingViewState
import app.subscription.SubscriptionUiState as SetupSubscriptionUiState
import app.subscription.SubscriptionNotNeeded
import app.subscription.ThrowableError
import app.ui.lte.DispatchLambda
import app.util3.clearActivityBusy
import extensions.fadeIn
import extensions.fadeInWithDefaults
import extensions.fadeOutWithOptions
import app.util3.setActivityBusy
import extensions.subscribeThrottledClicks
import net.rensatix.platform.views.lte.dashboard.ActLteHome
import net.rensatix.platform.views.lte.subscription.ActLteSubscription
import net.rensatix.platform.views.rensatix.ActDashboard

/**
 * State observer of the subscription screens: tag 0 handles the setup fragment's
 * [SetupSubscriptionUiState], any other tag the checking fragment's view state.
 */
class SetupStateHandler(val tag: Int, val receiver: Any) : (Any?) -> Unit {

    override fun invoke(uiState: Any?) {
        when (this.tag) {
            0 -> {
                // A null or differently typed state throws here, and the receiver must match the
                // tag in the same way.
                val viewModeState = uiState as SetupSubscriptionUiState
                val fragment = receiver as LteSubscriptionSetupFragment
                if (viewModeState is LoadedState) {
                    fragment.clearActivityBusy()
                    val subscriptionUiState = viewModeState.subscriptionUiState
                    if (subscriptionUiState is NeedsSubscription) {
                        val binding = fragment.binding
                        binding.button1.isEnabled = true
                        // The click passes this exact NeedsSubscription to DispatchLambda tag 7,
                        // so the action gets the state that enabled the button.
                        binding.button1.subscribeThrottledClicks(
                            DispatchLambda(
                                7,
                                fragment,
                                subscriptionUiState
                            )
                        )
                        fragment.binding.root.fadeIn()
                    } else {
                        // A loaded result has only two expected kinds; any other subtype throws
                        // instead of being ignored.
                        if (subscriptionUiState !is SubscriptionNotNeeded) {
                            throw NoWhenBranchMatchedException()
                        }
                        val subscription = fragment.listener as ActLteSubscription
                        // No subscription is needed, so the flow moves straight to the assigned
                        // screen.
                        subscription.replaceFragment(LteSubscriptionAssignedFragment.getInstance())
                    }
                } else if (viewModeState is ErrorState) {
                    // A repeated error while the dialog is open is ignored, so at most one dialog
                    // is shown; SetupFragmentAction tags 0 and 1 reset the field.
                    if (fragment.dialog == null) {
                        fragment.clearActivityBusy()
                        val context = fragment.requireContext()
                        val psDialog = PsButtonsDialogView(context)
                        val title = fragment.getString(2131951986)
                        val message = fragment.getString(2131951983)
                        val primaryText = fragment.getString(2131952478)
                        psDialog.bindContent(title, message, primaryText, fragment.getString(2131952473))
                        // The primary button retries the license check, and the secondary button
                        // skips setup.
                        psDialog.setPrimaryClickListener(SetupFragmentAction(fragment, 0))
                        psDialog.setSecondaryClickListener(SetupFragmentAction(fragment, 1))
                        val dialog = psDialog.showDialog(false, true)
                        fragment.dialog = dialog
                        dialog.show()
                    }
                } else if (viewModeState is LoadingState) {
                    // The busy state is cleared again by the Loaded branch and by the Error branch
                    // when it opens a dialog.
                    fragment.setActivityBusy(false)
                }
            }
            else -> {
                val subscriptionState = uiState as PsLteSubscriptionCheckingViewState
                val fragment = receiver as LteSubscriptionCheckingFragment
                if (subscriptionState is CheckingSubscription) {
                    val binding = fragment.binding
                    fragment.clearActivityBusy()
                    // The timeout flag swaps the title and shows the continue button; without it,
                    // the button fades out, so a later non-timeout state hides it again.
                    if (subscriptionState.showTimeoutState) {
                        binding.titleText.setText(fragment.getString(2131953610))
                        binding.btnContinue.fadeInWithDefaults()
                    } else {
                        binding.titleText.setText(fragment.getString(2131953609))
                        binding.btnContinue.fadeOutWithOptions(false)
                    }
                    val navTarget = subscriptionState.navigateTo
                    // A null target means there is nowhere to go; after each handled target,
                    // clearError is called on the view model.
                    if (navTarget != null) {
                        when (navTarget) {
                            NavigationTarget.SUBSCRIPTION_SETUP_SUCCESS -> {
                                val subscription = fragment.listener as ActLteSubscription
                                subscription.replaceFragment(LteSubscriptionAssignedFragment.getInstance())
                                fragment.viewModel.clearError()
                            }
                            NavigationTarget.OPEN_DASHBOARD -> {
                                val subscription = fragment.listener as ActLteSubscription
                                // Opens the home screen on its dashboard menu item, wrapped in the
                                // dashboard launch intent; finishAffinity then closes this
                                // activity and those below it in the task.
                                val intent = ActLteHome.newIntent(subscription, null, net.rensatix.platform.R.id.menu_dashboard)
                                subscription.startActivity(
                                    ActDashboard.createLaunchIntent(
                                        subscription,
                                        intent
                                    )
                                )
                                subscription.finishAffinity()
                                fragment.viewModel.clearError()
                            }
                            NavigationTarget.BACK -> {
                                val subscription = fragment.listener as ActLteSubscription
                                val name = LteSubscriptionSetupFragment::class.java.name
                                // The setup fragment's class name serves as its fragment tag. If
                                // that fragment is still in the manager, the back stack is popped
                                // to it; otherwise a new setup screen is built from the activity's
                                // newCollar.
                                val existingFragment = subscription.supportFragmentManager.findFragmentByTag(name)
                                if ((existingFragment as? LteSubscriptionSetupFragment) != null) {
                                    subscription.popBackStackTo(name)
                                } else {
                                    val selectedCollar = subscription.newCollar
                                    subscription.replaceFragment(
                                        LteSubscriptionSetupFragment.newInstance(selectedCollar)
                                    )
                                }
                                fragment.viewModel.clearError()
                            }
                            else -> throw NoWhenBranchMatchedException()
                        }
                    }
                } else {
                    // Apart from CheckingSubscription, only ThrowableError is expected; other
                    // subtypes throw.
                    if (subscriptionState !is ThrowableError) {
                        throw NoWhenBranchMatchedException()
                    }
                    // The busy state is cleared even when a dialog is already shown, unlike the
                    // setup branch, which clears it only when it opens one.
                    fragment.clearActivityBusy()
                    if (fragment.dialog == null) {
                        val context = fragment.requireContext()
                        val psDialog = PsButtonsDialogView(context)
                        val title = fragment.getString(2131951986)
                        val message = fragment.getString(2131951983)
                        val primaryText = fragment.getString(2131952478)
                        psDialog.bindContent(title, message, primaryText, fragment.getString(2131952473))
                        // The primary button clears the dialog and checks the subscription again
                        // for the collar thing name from the arguments; the secondary button
                        // clears it and goes to the dashboard.
                        psDialog.setPrimaryClickListener(CheckingFragmentAction(fragment, 2))
                        psDialog.setSecondaryClickListener(CheckingFragmentAction(fragment, 3))
                        val dialog = psDialog.showDialog(false, true)
                        fragment.dialog = dialog
                        dialog.show()
                    }
                }
            }
        }
    }
}
