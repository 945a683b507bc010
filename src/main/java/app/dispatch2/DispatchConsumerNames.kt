package app.dispatch2

import app.devices.ProductSummaryRepository
import net.rensatix.platform.api.services.PsApiDirectoryService

/** The directory service the product summary repository fetches summaries from (kind 16's door poll). */
internal val ProductSummaryRepository.api: PsApiDirectoryService get() = directoryService

/** Kind 24: the collar assigned to its pet is the repository's pet-collar link. */
internal fun app.devices.GpsbProductRepository.assignCollarToPet(collarSerial: String, moduleId: String, thingName: String, petId: String) =
    linkPetCollar(collarSerial, moduleId, thingName, petId)

/** Kind 24: Completable.subscribe under its compiled name, error consumer first, then the completion action. */
internal fun io.reactivex.rxjava3.core.Completable.g(
    onError: io.reactivex.rxjava3.functions.Consumer<in Throwable>,
    onComplete: io.reactivex.rxjava3.functions.Action,
): io.reactivex.rxjava3.disposables.Disposable = subscribe(onComplete, onError)

/** Kind 27's onError: the logging error consumer called as (kind, tree), handed to the provisioning one as a function. */
internal fun errorLogConsumer(kind: Int, logger: app.logging.TreeBroadcaster): (Throwable) -> Unit =
    app.provisioning.ErrorLogConsumer(logger, kind)::handleError

/** Kind 27: the home's product repository. */
internal val net.rensatix.platform.viewmodels.lte.dashboard.PsLteHomeViewModel.repository get() = lteProductRepo

/** Kind 27: the bag of the one-second product refresh ticker, which nothing else in the model uses. */
internal val net.rensatix.platform.viewmodels.lte.dashboard.PsLteHomeViewModel.refreshDisposables get() = fenceDisposables

/** Kind 27: the home map state with its render state, collar markers, fences and camera replaced. */
internal fun app.lte.fence.HomeMapViewState.copy(
    mapRenderState: app.lte.fence.MapState,
    collars: List<*>,
    fences: List<*>,
    cameraUpdateState: app.lte.fence.CameraUpdate,
): app.lte.fence.HomeMapViewState =
    app.lte.fence.HomeMapViewState(mapRenderState, collars, fences, currentLocation, cameraUpdateState, userHasMovedCamera, mapType)

/** Kind 27: the home state with its map state and product list (listItems) replaced. */
internal fun app.lte.fence.HomeViewState.copy(mapState: app.lte.fence.HomeMapViewState, products: List<*>): app.lte.fence.HomeViewState =
    app.lte.fence.HomeViewState(
        screenState, mapState, products, currentLocation, previousDirection, navigateTo, collarDetails, lastCameraPosition,
        followCollarThingName, petsBottomSheetHeight, petDetailsBottomSheetHeight, needToClosePetDetails, hashTimeElapsed,
    )

/** Kind 27: the collar the home follows is the one it keeps selected. */
internal val app.lte.fence.HomeViewState.selectedCollar: String? get() = followCollarThingName

/** Kind 27: the LTE REST service the home's repository fetches products from. */
internal val app.devices.CollarRepository.lteApi get() = apiService

/** Kind 27: the selected collar's loaded state names its collar the location it follows. */
internal val app.lte.fence.Loaded.location: net.rensatix.platform.data.models.lte.PsLteCollar get() = collar

/** Kind 27: the selected collar's loaded state with a fresher copy of its collar; every other field is kept. */
internal fun app.lte.fence.Loaded.copy(location: net.rensatix.platform.data.models.lte.PsLteCollar): app.lte.fence.Loaded =
    app.lte.fence.Loaded.`copy$default`(this, location, null, null, false, false, false, null, false, false, 0, 1022)

/** Kind 27: the home map's render state (Loading, or Loaded with its ready-for-render flag). */
internal val app.lte.fence.HomeMapViewState.mapRenderState: app.lte.fence.MapState get() = mapScreenState

/**
 * Kind 18: the door keeps the saved final act in its shadow; its stored product is fetched again
 * (as observing the product does) so the screen's product shows it too.
 */
internal fun net.rensatix.platform.viewmodels.prirobex.settings.PsCSDDoorPowerLossViewModel.onFinalActSaved() {
    csdRepository.observeProduct(getThingName())
}

/**
 * Kind 10: the door confirmed the pet's tag, so the pairing's door status poll ends (the caller
 * then disposes the pairing and state subscriptions, as disposePairing leaves poll and status to
 * its callers).
 */
internal fun app.csd.viewmodel.CsdPairingViewModel.completePairing() {
    pollSubscription?.dispose()
    statusSubscription?.dispose()
}
