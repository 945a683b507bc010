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
        stepListener.onStepShown(this)
    }
}
