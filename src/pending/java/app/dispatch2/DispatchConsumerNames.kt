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
