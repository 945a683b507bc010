package app.fences.state

import net.rensatix.platform.data.models.lte.collarNameFormatted
import net.rensatix.platform.viewmodels.lte.dashboard.fences.PsWelraLixSelectViewModel

class FenceSelectHandler(private val viewModel: PsWelraLixSelectViewModel, private val kind: Int) : kotlin.jvm.functions.Function1<Any?, Unit> {

    /**
     * Kind 0 treats the argument as the chosen collar. Kind 1 reports a finished fence refresh and any
     * other kind a failed one.
     */
    override fun invoke(p1: Any?) = when (kind) {
        0 -> {
            // Throws ClassCastException if kind 0 receives anything but a PsLteCollar.
            val collar = p1 as net.rensatix.platform.data.models.lte.PsLteCollar
            viewModel.selectedCollar = collar
            viewModel.fencesState.setValue(LoadedCollarName(collar.collarNameFormatted()))
        }
        1 -> viewModel.collarsState.setValue(FencesRefreshed.INSTANCE)
        else -> viewModel.collarsState.setValue(FencesLoadError.INSTANCE)
    }
}
