package app.fence.search

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import net.rensatix.platform.viewmodels.lte.dashboard.fences.drawing.PsLteCreateOrEditFenceViewModel

suspend fun PsLteCreateOrEditFenceViewModel.showBuildHint() {
    // Waits 250 ms first; cancellation during the wait leaves dialogState unchanged.
    delay(250L)
    uiState.update {
        it.copy(dialogState = DialogState.BUILD_YOUR_FENCE)
    }
}
