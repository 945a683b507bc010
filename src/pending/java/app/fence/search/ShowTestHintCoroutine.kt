package app.fence.search

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import net.rensatix.platform.viewmodels.lte.dashboard.fences.drawing.PsLteCreateOrEditFenceViewModel

suspend fun PsLteCreateOrEditFenceViewModel.showTestHint() {
    // Same 250 ms wait; if cancelled meanwhile, dialogState stays unchanged.
    delay(250L)
    uiState.update {
        it.copy(dialogState = DialogState.TEST_YOUR_FENCE)
    }
}
