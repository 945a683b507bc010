/*
 * Acts as a fallback Single for the wait for the hub to come online. Every subscription ends in
 * HUB_ONLINE_TIMEOUT. Before that, if no thing name was ever recorded in the shared ref, it also
 * posts ProvisionState.ERROR to the view model's error LiveData.
 */
package app.provisioning

import app.errors2.HubOnlineTimeoutError
import io.reactivex.rxjava3.core.SingleObserver
import io.reactivex.rxjava3.core.SingleSource
import kotlin.jvm.internal.Ref
import net.rensatix.platform.viewmodels.gpsb.PsGpsbProvisioningViewModel

class ThingNameCheckSubscriber(
    private val thingNameRef: Ref.ObjectRef<String?>,
    private val model: PsGpsbProvisioningViewModel
) : SingleSource<Any> {
    override fun subscribe(emitter: SingleObserver<in Any>) {
        if (thingNameRef.element == null) {
            val viewModel = model
            viewModel.errorLiveData.postValue(ProvisionState.ERROR)
        }

        val onlineError = HubOnlineTimeoutError.HUB_ONLINE_TIMEOUT
        emitter.onError(onlineError)
    }
}
