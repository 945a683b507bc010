package actions

import gpsbsetup.CollarSetupEvent
import io.reactivex.rxjava3.functions.Action
import net.rensatix.platform.data.models.gpsb.PsGpsbPetCollar
import net.rensatix.platform.viewmodels.gpsb.connecting.PsGpsbSettingUpYourCollarViewModel

/**
 * An Rx completion action chosen by kind. 6: the collar was assigned to its pet, so the setup
 * screen's state becomes CollarSetupEvent (DispatchConsumer kind 24; kind 23 posts the same on failure).
 */
class DispatchAction(val kind: Int, val first: Any?, val second: Any?) : Action {
    override fun run() {
        when (kind) {
            else -> (first as PsGpsbSettingUpYourCollarViewModel).mutableState.postValue(CollarSetupEvent(second as PsGpsbPetCollar))
        }
    }
}
