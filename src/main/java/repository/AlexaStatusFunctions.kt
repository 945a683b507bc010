package repository

import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.functions.Function
import net.rensatix.platform.data.models.amazonDrs.PsAlexaDeviceStatusResponse
import net.rensatix.platform.data.models.amazonDrs.PsAlexaUrlsResult
import net.rensatix.platform.data.models.amazonDrs.PsAlexaUrlsResultResponse

/** The DRS service answers a device's status only while the device is linked with Alexa. */
object AlexaStatusMapper {
    @JvmField
    val DEVICE_STATUS = Function<PsAlexaDeviceStatusResponse, Boolean> { it.data.thingName.isNotEmpty() }
}

/** A failed status request (kind 0) reads as "not linked", so the URLs still load. */
class AlexaErrorFallback(private val kind: Int) : Function<Throwable, Boolean> {
    override fun apply(error: Throwable): Boolean = false
}

/** Joins the Alexa URLs with the link state of the device. */
object AlexaResultZipper {
    @JvmField
    val URL_WITH_STATUS = BiFunction<PsAlexaUrlsResultResponse, Boolean, Pair<PsAlexaUrlsResult, Boolean>> { urls, linked -> Pair(urls.data, linked) }
}
