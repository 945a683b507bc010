package app.lte.fence

import app.data.dao.WelraLixDao2
import app.devices.CollarRepository
import ble.lte.commands.ScanResultMapper
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import net.rensatix.platform.data.models.lte.PsLteCollar
import net.rensatix.platform.viewmodels.lte.dashboard.PsWelraLixViewModel
import timber.log.Timber

// The fence list's first load (LteFencesFragment): each collar list becomes the screen state.

/**
 * Joins each collar list with the stored fences (one entry per fence, with its collars) and builds
 * the screen state from them (ScanResultMapper kind 17: no collars, no fences, or the fences).
 */
class FenceCollarFetcher(private val model: PsWelraLixViewModel) : Function<List<PsLteCollar>, SingleSource<Any>> {
    @Suppress("UNCHECKED_CAST")
    override fun apply(collars: List<PsLteCollar>): SingleSource<Any> {
        val repository = model.repository as CollarRepository
        val fences = (repository.fenceDao as WelraLixDao2).allFences
        val fencesWithCollars = CollarRepository.combineFencesWithCollars(repository, fences, collars)
        return ScanResultMapper(17, fencesWithCollars, model).mapCollarList(collars) as SingleSource<Any>
    }
}

/** A screen state has arrived: the loading indicator ends. */
class FenceCollarsProgressHandler(private val model: PsWelraLixViewModel) : Consumer<Any> {
    override fun accept(state: Any) {
        model.collarsState.value = NotLoading.INSTANCE
    }
}

/** The screen state goes to the fence list. */
class FenceCollarsResultHandler(private val model: PsWelraLixViewModel) : Consumer<Any> {
    override fun accept(state: Any) {
        model.fencesState.value = state
    }
}

/** A failed load ends loading and shows the screen's general error. */
class FenceCollarsErrorHandler(private val model: PsWelraLixViewModel) : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        Timber.e(error)
        model.collarsState.value = NotLoading.INSTANCE
        model.eventState.value = GenericError.INSTANCE
    }
}
