/*
 * Wraps the generated binding's inflate call as a function, so BaseBindingFragment can build the
 * view for the event-change screen. A single shared INFLATOR instance holds no state and is
 * reused.
 */
package activityfragments

import android.view.LayoutInflater
import net.rensatix.platform.databinding.FragScf3EditEventChangeInfoBinding

class EventChangeInfoBindingInflater : (LayoutInflater) -> FragScf3EditEventChangeInfoBinding {

    override fun invoke(
        inflater: LayoutInflater
    ): FragScf3EditEventChangeInfoBinding =
        FragScf3EditEventChangeInfoBinding.inflate(inflater)

    companion object {
        val INFLATOR = EventChangeInfoBindingInflater()
    }
}
