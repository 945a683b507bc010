package app.lte.dashboard2

import app.fences.state.ClickedCancel
import app.fences.state.ClickedContinue

/** Shared callback for [LteSwitchFenceFragment]: kinds 0 and 1 push a collar state to the view model,
 *  kind 2 reads the required collar thing name argument and any other kind reads the fence id argument. */
class FenceArgumentLambda(val fragment: LteSwitchFenceFragment, val kind: Int) : () -> Any? {

    override fun invoke(): Any? = when (kind) {
        // Kinds 0 and 1 return Unit once the state is pushed.
        0, 1 -> dispatchAction()
        // This throws when the collar thing name argument is missing.
        2 -> fragment.requireArguments().getString("CONST_COLLAR_THING_NAME")!!
        else -> fragment.requireArguments().getString("ARGS_FENCE_ID")
    }

    fun dispatchAction() {
        when (kind) {
            0 -> {
                fragment.viewModel.collarsState.value = ClickedCancel.INSTANCE
            }
            else -> {
                val model = fragment.viewModel
                // Continue is not sent when no fence is selected.
                val fence = model.selectedFence?.fence ?: return
                model.collarsState.value = ClickedContinue(fence)
            }
        }
    }
}
