/*
 * Supplies two actions for the Wi-Fi password screen, picked by kind. Kind 0 is the Continue
 * handler: it acts only when the button is enabled and the required input is present. It then
 * either sends the provisioning URLs to the feeder or posts a missing-URL error to
 * configurationStatus, and it returns Unit. Any other kind reads the manually chosen network from
 * the fragment's arguments.
 */
package app.selretra.onboarding

import app.mivodex.SelreTraCallback
import com.google.gson.JsonObject
import errors.SmartFeedConfigException
import kotlin.jvm.internal.Lambda
import net.rensatix.platform.data.models.belnelix.PsModelWifiNetwork
import net.rensatix.platform.data.models.selretra.PsSelreTraProvisioningUrl
import app.either.Left
import app.either.Right
import app.util3.getParcelableFromBundle
import app.util3.ioToMainObservable

class SmfPairingAction(val owner: WifiPasswordFragment, val kind: Int) : Lambda<Any?>(0), () -> Any? {
    override fun invoke(): Any? = when (kind) {
        0 -> {
            // A disabled button or incomplete input makes the call do nothing.
            if (owner.binding.btnContinue.isEnabled && owner.hasRequiredInput) {
                owner.setLoading(true)
                val selreTraViewModel = owner.viewModel
                val urlLiveData = selreTraViewModel.provisioningUrl
                val liveData = urlLiveData.value
                // Only a Right provisioning URL is used, and a Left or unset value counts as
                // missing.
                val details = if (liveData is Right) {
                    liveData.value as PsSelreTraProvisioningUrl?
                } else null

                if (details != null) {
                    // Sends the activation and broker URLs to the feeder
                    val apiUrl = details.activationUrl
                    val mqttUrl = details.mqttBroker
                    val body = JsonObject().apply {
                        addProperty("api_url", apiUrl)
                        addProperty("host_url", mqttUrl)
                    }
                    val repository = selreTraViewModel.selreTraRepository
                    val disposable = repository.wifiInterface.selreTraSendConfiguration(body).ioToMainObservable()
                        .subscribe(SelreTraCallback(selreTraViewModel, 25), SelreTraCallback(selreTraViewModel, 26))
                    selreTraViewModel.disposables.add(disposable)
                } else {
                    // Loading was already switched on above, and because the error is posted,
                    // observers receive it on the main thread.
                    selreTraViewModel.configurationStatus.postValue(Left(SmartFeedConfigException.MISSING_URL))
                }
            }
            Unit
        }
        else -> {
            // Returns null when the fragment has no arguments or no parcel under that key.
            owner.arguments?.getParcelableFromBundle("args_manual_network", PsModelWifiNetwork::class.java)
        }
    }
}
