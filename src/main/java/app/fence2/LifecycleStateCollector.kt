/*
 * Runs FenceStateCollector each time the view lifecycle reaches STARTED and cancels it when the
 * lifecycle drops below that state. viewLifecycleOwner throws unless the fragment's view exists.
 */
package app.fence2

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope

class LifecycleStateCollector(
    private val receiver: CreateOrEditFenceFragment
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val fragment = receiver
        val owner = fragment.viewLifecycleOwner
        val stateEnum = Lifecycle.State.STARTED
        val bridge = FenceStateCollector(fragment)
        owner.lifecycle.repeatOnLifecycle(stateEnum, bridge)
    }
}
