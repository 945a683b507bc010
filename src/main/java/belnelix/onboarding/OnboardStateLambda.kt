/*
 * Reacts to errors and connection-state events on the Wi-Fi password screen, chosen by kind. Kinds
 * 0 and 1 take a Throwable, log it and show the retry dialog. Any other kind takes a pair of
 * ProvisioningState and response and runs a branch for a few states. It then observes the view
 * model's connection state again with a new kind-2 instance.
 */
package belnelix.onboarding

import device2.ProvisioningState
import extensions.observeHose
import app.logging.Forest
import app.either.ActivityState
import app.either.Left
import scfbase.ScfBaseFragment

class OnboardStateLambda(
    val fragment: WifiPasswordFragment,
    val kind: Int
) : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? {
        when (kind) {
            // Both kinds cast to Throwable to reach the overload below, so any other value throws
            // ClassCastException.
            0 -> invoke(value as Throwable)
            1 -> invoke(value as Throwable)
            else -> {
                val event = value as Pair<*, *>
                val state = event.first as ProvisioningState
                val data = event.second

                // Branches are keyed on ProvisioningState ordinals
                when (state.ordinal) {
                    8 -> {
                        fragment.dismissDialog()
                        fragment.showIdleState()
                        // The response goes to the action lambda of kind 0 and the error lambda of
                        // kind 0.
                        ScfBaseFragment.dispatchResponse(
                            data as ActivityState,
                            OnboardActionLambda(fragment, 0),
                            OnboardStateLambda(fragment, 0)
                        )
                    }
                    2 -> {
                        fragment.dismissDialog()
                        fragment.showIdleState()
                        val response = data as ActivityState
                        val onError: (Any?) -> Any? = OnboardStateLambda(fragment, 1)
                        // Only a Left goes to the retry handler; a Right needs nothing more after
                        // the idle state.
                        if (response is Left) {
                            onError(response.value)
                        }
                    }
                    6 -> {
                        fragment.dismissDialog()
                        fragment.showIdleState()
                        val response = data as ActivityState
                        if (response is Left) {
                            // The error is only logged, with no retry dialog, and then editing is
                            // allowed again. The second argument here is false, unlike the true
                            // used by action kind 0.
                            OnboardSharedLambda.errorLogger.invoke(response.value)
                        }
                        fragment.allowEditState(fragment.wifiNetwork == null, false)
                    }
                    4 -> {
                        fragment.dismissDialog()
                        fragment.showIdleState()
                        // No response is read here; this state always ends in the retry dialog.
                        fragment.showRetryDialog()
                    }
                    else -> {
                    }
                }

                // This runs after every pair event, including states with no branch, each time
                // with a fresh kind-2 observer bound to the view lifecycle.
                fragment.viewLifecycleOwner.observeHose(
                    fragment.viewModel.connectionState,
                    false,
                    OnboardStateLambda(fragment, 2)
                )
            }
        }
        return Unit
    }

    fun invoke(e: Throwable) {
        // The two kinds do the same thing: log and offer a retry.
        when (kind) {
            0 -> {
                Forest.broadcaster.d(e)
                fragment.showRetryDialog()
            }
            else -> {
                Forest.broadcaster.d(e)
                fragment.showRetryDialog()
            }
        }
    }
}
