package app.devices

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.Function
import net.rensatix.platform.data.models.lte.PsLteCradle
import net.rensatix.platform.data.models.lte.PsLteCradleListResponse

/**
 * Looks a product up in a cradle list response. Kind 1: the cradle the collar [thingName] sits in
 * (ActionDispatcher's out-of-date base); no such cradle fails the lookup.
 */
class ProductLookupMapper(private val thingName: String, val kind: Int) :
    Function<PsLteCradleListResponse, SingleSource<PsLteCradle>> {
    override fun apply(response: PsLteCradleListResponse): SingleSource<PsLteCradle> {
        val cradle = response.cradles.firstOrNull { it.connectedCollar?.thingName == thingName }
            ?: return Single.error(NoSuchElementException("No cradle holds collar $thingName"))
        return Single.just(cradle)
    }
}
