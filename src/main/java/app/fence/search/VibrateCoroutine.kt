package app.fence.search

import app.vibration.VibrationType
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import net.rensatix.platform.viewmodels.lte.dashboard.fences.drawing.PsLteCreateOrEditFenceViewModel

/** The view model's launch block that hands a vibration to the boundary flow; completion is unused. */
class VibrateCoroutine(
    private val viewModel: PsLteCreateOrEditFenceViewModel,
    private val type: VibrationType,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.observeBoundary(type)
}
