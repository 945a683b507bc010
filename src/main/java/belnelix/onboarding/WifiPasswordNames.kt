package belnelix.onboarding

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import extensions.observeData
import app.logging.Forest
import app.onboarding3.OnboardingDialogAction
import net.rensatix.platform.databinding.FragScfObWifiPasswordBinding
import net.rensatix.platform.views.belnelix.onboarding.ActScfOnboarding

/** Callbacks the Wi-Fi steps share. */
object OnboardSharedLambda {
    /** Logs a failed request's error; the step itself goes on. */
    val errorLogger: (Any?) -> Any? = { error ->
        if (error is Throwable) Forest.broadcaster.d(error) else Forest.log("Onboarding error: $error")
        Unit
    }
}

/** The password and network-name fields under the names the Continue action reads. */
val FragScfObWifiPasswordBinding.etPassword get() = etWifiPassword
val FragScfObWifiPasswordBinding.etNetworkName get() = etWifiSSID

/** Sets the event's value (on the main thread, as the view model's own submits do). */
fun <T> MutableLiveData<T>.i(value: T) {
    this.value = value
}

/**
 * Unlocks the form: the network name only when [ssidEditable] (no network was picked), the
 * password always; [focusPassword] puts the cursor in the password field.
 */
fun WifiPasswordFragment.allowEditState(ssidEditable: Boolean, focusPassword: Boolean) {
    binding.tilWifiSSID.isEnabled = ssidEditable
    binding.tilWifiPassword.isEnabled = true
    binding.btnContinue.isEnabled = isFormValid()
    if (focusPassword) binding.etWifiPassword.requestFocus()
}

fun WifiPasswordFragment.isScreenActive(): Boolean = isViewActive

/** Closes the setup's wait dialog. */
fun WifiPasswordFragment.dismissDialog() {
    (activity as? ActScfOnboarding)?.dismissAlertDialog()
}

/** The connection failed: the "try again" dialog (its retry runs the step before again). */
fun WifiPasswordFragment.showRetryDialog() {
    val onboarding = activity as? ActScfOnboarding ?: return
    onboarding.showDialog(OnboardingDialogAction(onboarding, 0), true)
}

/** Continue: sends the network and password when the form is filled in. */
fun WifiPasswordFragment.checkWifiAndSetupCollar() {
    OnboardActionLambda(this, 2).perform()
}

/** Sends the typed network and password to the device's provisioning URL (manual network entry). */
@Suppress("UNCHECKED_CAST")
fun MutableLiveData<*>.sendWifiCredentials(url: String, ssid: String, password: String): io.reactivex.rxjava3.core.Single<Any> =
    app.devices.ProvisioningUseCase.pollProvisioning(url, ssid, password) as io.reactivex.rxjava3.core.Single<Any>

/** observeHose for the steps' multi-kind callbacks, typed (Any?) -> Any?. */
fun <T> LifecycleOwner.observeHose(liveData: LiveData<T>, flag: Boolean, action: (Any?) -> Any?) =
    observeData(this, liveData, flag) { value -> action(value) }
