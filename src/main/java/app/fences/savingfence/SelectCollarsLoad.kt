package app.fences.savingfence

import collar.support.FenceWithCollarsViewData
import collar.support.SimpleState
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import net.rensatix.platform.viewmodels.lte.dashboard.fences.savingfence.PsLteSelectCollarsViewModel

/** The select-collars screen's load progress, posted on the view model's events before a load. */
typealias ProgressEvent = savingfence.Loading

/** Takes one emission of the collar stream as the plain collar list the fence loader reads. */
object CollarListMapper : Function<List<*>, List<Any?>> {
    override fun apply(collars: List<*>): List<Any?> = collars.toList()
}

/** The fence with its selectable collars reached the screen: the view model shows them. */
class SelectCollarsResultHandler(val viewModel: PsLteSelectCollarsViewModel) : Consumer<Any> {
    override fun accept(viewData: Any) {
        viewModel.onCollarsLoaded(viewData as FenceWithCollarsViewData)
    }
}

/** The fence or its collars could not be loaded: the screen shows the failure. */
class SelectCollarsErrorHandler(val viewModel: PsLteSelectCollarsViewModel) : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        viewModel.mutableMessage.postValue(SimpleState.failed)
    }
}
