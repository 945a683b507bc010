package app.devices

import io.reactivex.rxjava3.functions.Predicate
import net.rensatix.platform.data.models.lte.PsLteMqttLocationUpdatedResponse

/** Lets through the collar location updates that carry no error, so only real fixes are stored. */
object LteSettingsRefresh : Predicate<Any> {
    override fun test(response: Any): Boolean = (response as PsLteMqttLocationUpdatedResponse).error == null
}
