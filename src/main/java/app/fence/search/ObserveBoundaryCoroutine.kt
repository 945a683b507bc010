package app.fence.search

import app.vibration.VibrationType
import net.rensatix.platform.viewmodels.lte.dashboard.fences.drawing.PsLteCreateOrEditFenceViewModel

suspend fun PsLteCreateOrEditFenceViewModel.observeBoundary(boundaryState: VibrationType) {
    // emit may suspend the caller until clickConfig accepts the value.
    clickConfig.emit(boundaryState)
}
