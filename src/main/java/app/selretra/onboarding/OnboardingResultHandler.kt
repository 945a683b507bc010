/*
 * Reacts to the outcome of two onboarding steps of the Wi-Fi password screen, choosing what to do
 * by kind. With kind 0, a failure stops the spinner, reports an onboarding error with the network
 * and configuration details, and returns to the set-up screen. A kind 0 success sends the Wi-Fi
 * credentials to the feeder through the repository, and the view model keeps the subscription. Any
 * other kind shows a dialog on failure. On success it unbinds the process from the feeder's
 * network, unregisters the activity's network callback, joins the activity's SSID or disconnects,
 * and then schedules a follow-up task three seconds later.
 */
package app.selretra.onboarding

import android.net.ConnectivityManager
import android.os.Build
import app.mivodex.SelreTraCallback
import app.dispatch.DispatchRunnable
import errors.SmartFeedConfigException
import errors.SmartFeedResponseException
import kotlin.jvm.internal.Lambda
import net.rensatix.platform.data.models.selretra.PsSelreTraConfiguration
import net.rensatix.platform.views.selretra.onboarding.ActSmfOnboarding
import app.mqtt.NetworkMonitor
import app.either.ActivityState
import app.either.Left
import app.either.Right
import app.util3.observeLiveData
import app.util3.PetRequestBuilders
import app.util3.ioToMainObservable
import app.util3.isFineLocationGranted
import app.util3.isLocationEnabled
import app.util3.DeviceListCompanion.trackOnboardingError
import device.SecurityType

class OnboardingResultHandler(val owner: WifiPasswordFragment, val kind: Int) :
    Lambda<Unit>(1), (ActivityState) -> Unit {
    override fun invoke(p1: ActivityState) { handleResult(p1) }
    fun handleResult(result: ActivityState) {
        when(kind) {
            0 -> {
                if (result is Left) {
                    owner.setLoading(false)
                    val exception = result.value as Throwable
                    // A missing SSID is reported as an empty string, and the channel and security
                    // flag become null when no network is selected.
                    val ssid = owner.viewModel.ssid.value as String? ?: ""
                    val channel = owner.viewModel.selectedNetwork.value?.wifiChannel?.toString()
                    val secured = owner.viewModel.selectedNetwork.value?.wifiIsSecured?.toString()
                    // Takes the interfaces field of the configuration only when config holds
                    // Right, and a Left or unset value reports null.
                    val firmwareVersion = owner.viewModel.config.value.let {
                        if (it is Right) (it.value as PsSelreTraConfiguration?)?.interfaces else null
                    }
                    // Example: a SmartFeedConfigException or SmartFeedResponseException gives
                    // Configuration_Error with isPairingWifi false, while any other exception
                    // gives Local_Network_Error with isPairingWifi true.
                    val isConfigError = exception is SmartFeedConfigException || exception is SmartFeedResponseException
                    val errorType = if (isConfigError) "Configuration_Error" else "Local_Network_Error"
                    val isPairingWifi = !isConfigError
                    trackOnboardingError(ssid, errorType, owner.viewModel.isReconfiguring.value as Boolean?, isPairingWifi, firmwareVersion, channel, secured, exception)

                    (owner.activity as ActSmfOnboarding).showSetupFragment()
                } else if (result is Right) {
                    // For a manually chosen network, the selected network's name, security and
                    // channel are kept, and only the password comes from the field.
                    val networkDetails = owner.manualNetwork.value
                    if (networkDetails != null) {
                        val viewModel = owner.viewModel
                        val password = owner.binding.etWifiPassword.text.toString()
                        val liveData = viewModel.networkDetailsDisposables
                        // The container is emptied before the new request is added, so it holds
                        // only the latest send.
                        liveData.clear()
                        // A selected network is required here, and the !! throws if none is set.
                        val currentNetwork = viewModel.selectedNetwork.value!!
                        val config = PetRequestBuilders.buildWifiConfig(currentNetwork.wifiName, password, currentNetwork.wifiIsSecured, currentNetwork.wifiChannel)
                        val repository = viewModel.selreTraRepository
                        val job = repository.wifiInterface.selreTraSendNetworkDetails(config).ioToMainObservable()
                            .subscribe(SelreTraCallback(viewModel, 21), SelreTraCallback(viewModel, 22))
                        // The job is kept in both containers: the view model's general set and the
                        // one this branch clears before each send.
                        viewModel.disposables.add(job)
                        liveData.add(job)
                    } else {
                        val viewModel = owner.viewModel
                        val ssid = owner.binding.etWifiSSID.text.toString()
                        val password = owner.binding.etWifiPassword.text.toString()
                        val liveData = viewModel.networkDetailsDisposables
                        liveData.clear()
                        // On the typed-SSID path, security is fixed to WPA2 and no channel is
                        // passed.
                        val config = PetRequestBuilders.buildWifiConfig(ssid, password, SecurityType.WPA2.value.toInt(), null)
                        val repository = viewModel.selreTraRepository
                        val job = repository.wifiInterface.selreTraSendNetworkDetails(config).ioToMainObservable()
                            .subscribe(SelreTraCallback(viewModel, 23), SelreTraCallback(viewModel, 24))
                        viewModel.disposables.add(job)
                        liveData.add(job)
                    }
                }
            }
            else -> {
                if (result is Left) {
                    (owner.activity as ActSmfOnboarding).showDialog(ButtonStyle.DEFAULT, true)
                } else if (result is Right) {
                    val _act = owner.activity as ActSmfOnboarding
                    val activity = _act
                    val swwOwner = activity.connectivityManager!!
                    // Release the process binding to the feeder's network
                    if (Build.VERSION.SDK_INT >= 23) {
                        swwOwner.bindProcessToNetwork(null)
                    } else if (Build.VERSION.SDK_INT < 23) {
                        ConnectivityManager.setProcessDefaultNetwork(null)
                    }
                    val networkCallback = activity.networkCallback
                    if (networkCallback != null) {
                        // Unregistering a callback the manager does not know throws, so that error
                        // is ignored, and the field is cleared either way so the callback is not
                        // unregistered twice.
                        try {
                            activity.connectivityManager?.unregisterNetworkCallback(networkCallback)
                        } catch (e: Exception) {
                        } finally {
                            activity.networkCallback = null
                        }
                    }
                    // Starts watching the Wi-Fi connection state before the connect attempt below,
                    // so that attempt's outcome reaches the handler.
                    observeLiveData(activity, activity.viewModel.wifiConnectionState, false, WifiStateHandler(activity, 0))
                    val ssid = activity.ssid
                    // With an empty SSID nothing is joined, and the network monitor disconnects
                    // instead.
                    if (ssid.length > 0) {
                        // A missing fine-location permission and disabled location services both
                        // lead to the permission flow, and the SSID is joined only when both are
                        // in place.
                        if (!activity.isFineLocationGranted()) {
                            activity.ensureWifiPermission()
                        } else if (!activity.isLocationEnabled()) {
                            activity.ensureWifiPermission()
                        } else {
                            activity.connectToNetwork(ssid)
                        }
                    } else {
                        val context = activity.applicationContext
                        NetworkMonitor.Companion.disconnect2(context)
                    }
                    // Runs three seconds later whether or not a connect was attempted.
                    activity.mainHandler.postDelayed(DispatchRunnable(21, activity), 3000L)
                }
            }
        }
    }
}
