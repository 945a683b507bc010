package repository

import app.devices.CollarFetchMapper
import app.devices.CollarRepository
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import net.rensatix.platform.api.services.PsApiGpsLteService
import net.rensatix.platform.data.models.PsProductType
import net.rensatix.platform.data.models.lte.PsLteCollarResponse

/** The LTE home's product repository (PsLteHomeViewModel.lteProductRepo) is the collar repository. */
typealias LteRepository = CollarRepository

/** Product fetches on the LTE service; the home's products are collars, fetched by thing name. */
object LteProductRequests {
    @Suppress("UNUSED_PARAMETER")
    fun fetchProduct(api: PsApiGpsLteService, productType: PsProductType, thingName: String): Single<PsLteCollarResponse> =
        api.getLteCollarByThingName(thingName)
}

/** Stores a fetched collar against the stored one of the same thing name (CollarFetchMapper's sync). */
class SaveLteProduct(private val repository: CollarRepository, private val thingName: String) :
    Function<PsLteCollarResponse, Completable> {
    override fun apply(response: PsLteCollarResponse): Completable =
        (CollarFetchMapper(repository, thingName, 1).apply(response) as Single<*>).ignoreElement()
}
