package app.lte.fence

import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import net.rensatix.platform.viewmodels.lte.dashboard.PsLteHomeViewModel
import timber.log.Timber
import tuples.ValuePair

// The LTE home fragment's first load (products, then cradles and collars) under the names it uses.

/**
 * Once the products are loaded, the home follows its cradles and collars (the view model's home
 * data, as HomeSessionMapper's session kind does); the home builds it with kind 2. Each
 * cradles-and-collars ValuePair goes on as a kotlin.Pair, the form ProductsConsumer 27 reads.
 */
class CollarStreamMapper(private val model: PsLteHomeViewModel, private val kind: Int) :
    Function<Any, ObservableSource<Any>> {
    @Suppress("UNCHECKED_CAST")
    override fun apply(products: Any): ObservableSource<Any> =
        model.observeHomeData().distinctUntilChanged()
            .map { pair -> (pair as ValuePair).let { Pair(it.first, it.second) } } as ObservableSource<Any>
}

/**
 * The home load's results, by kind (HomeEventHandler): 0 a failed load (error state), 1 the first
 * cradles-and-collars pair (a failed, undocked collar raises the firmware event).
 */
typealias CollarResultConsumer = HomeEventHandler

/** Logs a failure of the home's first collar read; the screen keeps its state. */
object ErrorConsumer : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        Timber.e(error)
    }
}
