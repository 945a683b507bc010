package app.collar.ui

import app.cradle.state.ProvisioningHandler
import app.devices.FenbeNoRepository
import app.logging.Forest
import app.rx.SharedStreams
import app.scheduler.handler.SchedulerHolder
import net.rensatix.platform.data.models.fenbeno.PsSDTProduct
import net.rensatix.platform.viewmodels.fenbeno.PsSDTProductViewModel

/**
 * Removes [product] from the account, as the collar settings' delete does (CollarDialogLambda kind 1):
 * the server drops it, ProvisioningHandler kind 11 stops the training collar's link, then [onRemoved]
 * gets null (no product stands any more). A failure goes to the onboarding's error dialog.
 */
fun PsSDTProductViewModel.removeProduct(product: PsSDTProduct, onRemoved: (Any?) -> Any?) {
    val disposable = FenbeNoRepository.createService().deleteProduct(product.thingName)
        .subscribeOn(SharedStreams.threeSecondStream)
        .observeOn(SchedulerHolder.getScheduler())
        .subscribe(ProvisioningHandler(11, this, { onRemoved(null); Unit }), { error ->
            Forest.d(error)
            errorMessage.postValue(error.message)
        })
    disposables.add(disposable)
}
