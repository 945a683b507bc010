package app.collar.dialog

import app.devices.CollarRepository
import app.fence.search.ErrorLoggingConsumer
import ble.lte.commands.CallbackHandler
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.schedulers.Schedulers
import net.rensatix.platform.viewmodels.lte.dashboard.PsLteUpdatingCollarsViewModel

/**
 * Loads the dialog's collars: the stored collars with these thing names, in the repository's order,
 * become updating-collar rows on collarsLive (CallbackHandler 15) each time the collars change.
 */
fun PsLteUpdatingCollarsViewModel.fetchCollars(collarThingNames: List<String>) {
    (repository as CollarRepository).observeCollars()
        .map { collars -> collars.filter { it.thingName in collarThingNames } }
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(CallbackHandler(15, this), ErrorLoggingConsumer.INSTANCE)
        .addTo(disposables)
}
