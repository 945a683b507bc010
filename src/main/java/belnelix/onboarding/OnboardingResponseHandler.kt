/*
 * OnboardingResponseHandler turns a WifiOnboardFragment and an integer id into a one-argument
 * callback whose argument type depends on the id. Id 0 takes a Wi-Fi scan result, ids 1 to 3 take
 * a Throwable, and any other id takes a pair of ProvisioningState and payload. A scan result
 * either refills the fragment's network list or reports that no network was found, and then the
 * fragment re-subscribes with observeWifiNetworks. A provisioning pair hides the progress
 * indicator, picks a reaction by state and ends with observeConnectionState. For error paths the
 * handler builds new instances of itself with ids 1 to 3.
 */
package belnelix.onboarding

import net.rensatix.platform.data.models.belnelix.PsModelWifiNetwork
import app.either.ActivityState
import app.either.Left
import app.either.Right
import app.onboarding3.OnboardingBaseFragment
import device2.ProvisioningState
import kotlin.jvm.internal.Lambda
import net.rensatix.platform.views.belnelix.onboarding.ActScfOnboarding
import timber.log.Timber

class OnboardingResponseHandler(
    val owner: WifiOnboardFragment,
    val actionId: Int
) : Lambda<Unit>(1), Function1<Any?, Unit> {
    /**
     * Every id logs the error and offers a retry, so ids 1, 2 and 3 behave the same here.
     */
    fun invoke(error: Throwable) {
        when (actionId) {
            1 -> {
                Timber.d(error)
                owner.showRetryDialog()
            }
            2 -> {
                Timber.d(error)
                owner.showRetryDialog()
            }
            else -> {
                Timber.d(error)
                owner.showRetryDialog()
            }
        }
    }


    /**
     * The casts are unchecked: an argument of the wrong kind for the id fails with
     * ClassCastException.
     */
    override fun invoke(fragmentState: Any?) {
        when(actionId) {
            0 -> {
                val response = fragmentState as ActivityState
                when (response) {
                    is Right -> {
                        if (owner.wifiState == OnboardingStep.SEARCHING) {
                            owner.resetUi()
                        }
                        if (owner.binding.srlWifiNetworks.isRefreshing) {
                            owner.binding.srlWifiNetworks.isRefreshing = false
                        }

                        val tmpdata = owner.networks
                        // Clearing before adding replaces the list rather than appending to it.
                        // sort needs PsModelWifiNetwork to be Comparable and uses its natural
                        // order.
                        tmpdata.clear()
                        tmpdata.addAll(response.value as List<PsModelWifiNetwork>)
                        tmpdata.sort()
                        owner.updateContinueButton()
                    }
                    is Left -> {
                        owner.showNetworkNotFound()
                    }
                }
                // The search is over: a later one (refresh, search again) reads the networks anew.
                owner.viewModel.isSearching = false
                WifiOnboardFragment.observeWifiNetworks(owner)
            }
            1 -> invoke(fragmentState as Throwable)
            2 -> invoke(fragmentState as Throwable)
            3 -> invoke(fragmentState as Throwable)
            else -> {
                val parsedResult = fragmentState as Pair<ProvisioningState, Any?>
                owner.hideWifiProgress()
                when(parsedResult.first) {
                    ProvisioningState.BLE_CONNECTED -> {
                        val response = parsedResult.second as ActivityState
                        if (response is Left) {
                            // A Left is also passed to the shared failure handler, but the
                            // not-found message appears for any payload.
                            OnboardingCallbacks.failureHandler.invoke(response.value)
                        }
                        owner.showNetworkNotFound()
                    }
                    ProvisioningState.READY_TO_USE -> {
                        (owner.requireActivity() as ActScfOnboarding).dismissProgressDialog()
                       OnboardingBaseFragment.dispatchResponse(parsedResult.second as ActivityState,
                           WifiNetworkStepClick(owner, 2),
                           OnboardingResponseHandler(owner, 1))
                    }
                    ProvisioningState.BLE_ERROR_ONBOARDING -> {
                        (owner.requireActivity() as ActScfOnboarding).dismissProgressDialog()
                        val response = parsedResult.second as ActivityState
                        if (response is Left) {
                            // Only a Left is reported, through the id-2 path that logs it and
                            // shows the retry dialog; a Right does nothing here.
                            OnboardingResponseHandler(owner, 2).invoke(response.value)
                        }
                    }
                    ProvisioningState.ERROR -> {
                        (owner.requireActivity() as ActScfOnboarding).dismissProgressDialog()
                        owner.showRetryDialog()
                    }
                    ProvisioningState.INVALID_PASSWORD -> {
                        (owner.requireActivity() as ActScfOnboarding).dismissProgressDialog()
                       OnboardingBaseFragment.dispatchResponse(parsedResult.second as ActivityState,
                           WifiNetworkStepClick(owner, 3),
                           OnboardingResponseHandler(owner, 3))
                    }
                    else -> {}
                }
                // This runs after every pair, including states with no branch, so the fragment
                // keeps following the connection state.
                WifiOnboardFragment.observeConnectionState(owner)
            }
        }
        return Unit
    }
}
