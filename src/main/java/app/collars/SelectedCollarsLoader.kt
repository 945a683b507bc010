package app.collars

import ble.lte.commands.ScanResultMapper
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function
import net.rensatix.platform.viewmodels.lte.dashboard.fences.savingfence.PsLteSelectCollarsViewModel

/**
 * Finds fence [fenceId] with its collars and builds the select-collars view data from the given
 * collar list (ScanResultMapper kind 20, then 19 for each fence update).
 */
class SelectedCollarsLoader(val viewModel: PsLteSelectCollarsViewModel, val fenceId: String) :
    Function<List<Any?>, ObservableSource<Any>> {
    @Suppress("UNCHECKED_CAST")
    override fun apply(collars: List<Any?>): ObservableSource<Any> =
        ScanResultMapper(20, viewModel, fenceId).apply(collars) as Observable<Any>
}
