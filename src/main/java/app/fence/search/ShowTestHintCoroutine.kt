package app.fence.search

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import net.rensatix.platform.viewmodels.lte.dashboard.fences.drawing.PsLteCreateOrEditFenceViewModel

suspend fun PsLteCreateOrEditFenceViewModel.showTestHint() {
    // Same 250 ms wait; if cancelled meanwhile, dialogState stays unchanged.
    delay(250L)
    uiState.update {
        // Every mask bit but 128 keeps the field, so only dialogState changes.
        CreateOrEditFenceUiState.`copy$default`(it, null, null, null, null, null, null, false, DialogState.TEST_YOUR_FENCE, null, false, false, false, false, null, false, null, false, 262015)
    }
}

/** The view model's launch block that runs showTestHint; completion is unused. */
class ShowTestHintCoroutine(private val viewModel: PsLteCreateOrEditFenceViewModel, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.showTestHint()
}
