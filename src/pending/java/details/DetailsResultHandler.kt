package details

import app.fences.state.DetailsErrorHandler
import io.reactivex.rxjava3.functions.Consumer
import net.rensatix.platform.viewmodels.lte.dashboard.fences.PsWelraLixDetailsViewModel

/** The fence details screen's load failure (kind 0): the details state becomes FenceError. */
class DetailsResultHandler(private val model: PsWelraLixDetailsViewModel, private val kind: Int) : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        DetailsErrorHandler(model, kind).accept(error)
    }
}
