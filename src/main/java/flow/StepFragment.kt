package flow

import android.os.Bundle
import android.view.View
import app.base2.BaseFragment

/** One step of an onboarding flow; its host, the parent fragment or the activity, is told when it shows. */
abstract class StepFragment : BaseFragment() {
    val stepListener: StepListener
        get() = parentFragment as? StepListener ?: requireActivity() as StepListener

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A host of the steps' other interface (ui.StepListener: the newer litter box set-up) is told too.
        (parentFragment as? StepListener ?: activity as? StepListener)?.onStepShown(this) ?: (activity as ui.StepListener).onStepShown(this)
    }
}
