package app.selretra.onboarding

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.either.ActivityState
import app.either.Left
import app.either.Right
import net.rensatix.platform.viewmodels.selretra.PsSelreTraViewModel

/**
 * Names WifiPasswordFragment and OnboardingResultHandler call, handed on to the feeder view
 * model's results and to the steps SmfPairingAction / OnboardingResultHandler already hold.
 */

/** Result of sending the activation/broker URLs to the feeder (SelreTraCallback 25/26). */
@Suppress("UNCHECKED_CAST")
val PsSelreTraViewModel.wifiSetupResult: LiveData<ActivityState>
    get() = configurationStatus as LiveData<ActivityState>

/** Result of sending the home network to the feeder (SelreTraCallback 21 to 24). */
@Suppress("UNCHECKED_CAST")
val PsSelreTraViewModel.wifiConnectResult: LiveData<ActivityState>
    get() = connectionResult as LiveData<ActivityState>

/** Name of the home network being sent (set when Continue is pressed). */
val PsSelreTraViewModel.ssid: LiveData<*>
    get() = networkName

/** True when the onboarding re-does the Wi-Fi of a known feeder (opened with its thing name). */
val PsSelreTraViewModel.isReconfiguring: LiveData<Boolean>
    get() = MutableLiveData(thingName.value != null)

val ActivityState.success: Boolean
    get() = this is Right

val ActivityState.error: Throwable?
    get() = (this as? Left)?.value as? Throwable

fun WifiPasswordFragment.getViewModel(): PsSelreTraViewModel = viewModel

/** The network handed in as "args_manual_network" (null for manual entry). */
val WifiPasswordFragment.manualNetwork: Lazy<Any?>
    get() = lazy { SmfPairingAction(this, 1).invoke() }

fun WifiPasswordFragment.onboarding(): WifiPasswordSteps = WifiPasswordSteps(this)

/**
 * A failed step: the URL step's failure is tracked and the error screen shown (handler kind 0),
 * a failed home-network send shows the retry dialog (handler kind 1).
 */
fun WifiPasswordFragment.showError(error: Throwable?) {
    val kind = if (viewModel.connectionResult.value is Left) 1 else 0
    OnboardingResultHandler(this, kind).invoke(Left(error))
}

/** The Wi-Fi password screen's onboarding steps. */
class WifiPasswordSteps(val fragment: WifiPasswordFragment) {

    /** Continue: remembers the network name, then sends the URLs to the feeder. */
    fun onWifiPasswordAction() {
        val typed = fragment.binding.etWifiSSID.text.toString()
        fragment.viewModel.networkName.value = fragment.viewModel.selectedNetwork.value?.wifiName ?: typed
        SmfPairingAction(fragment, 0).invoke()
    }

    /**
     * A step succeeded: once the home network is sent the phone leaves the feeder's network
     * (handler kind 1), else the URLs were sent and the home network goes next (handler kind 0).
     */
    fun updateWifiSetupState() {
        val sent = fragment.viewModel.connectionResult.value
        if (sent is Right) {
            OnboardingResultHandler(fragment, 1).invoke(sent)
        } else {
            OnboardingResultHandler(fragment, 0).invoke(Right(true))
        }
    }
}
