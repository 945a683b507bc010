package app.flow

import androidx.fragment.app.Fragment
import app.vibration.VibrationHelper
import app.vibration.VibrationType
import kotlinx.coroutines.flow.FlowCollector

/**
 * Kind 2: the fence screen's view model events, each a VibrationType (a post placed, a warning, an
 * error, a post grabbed), felt as the matching vibration while the fragment is attached.
 */
class FragmentFlowCollector(private val kind: Int, private val fragment: Fragment) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val context = fragment.context ?: return
        VibrationHelper.vibrate(context, value as VibrationType)
    }
}
