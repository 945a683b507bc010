/*
 * Collects the view model's clickConfigHolder flow into a FragmentFlowCollector with selector 2 on
 * the fragment, suspending for as long as collection runs.
 */
package app.fence2

import app.flow.FragmentFlowCollector
import kotlinx.coroutines.CoroutineScope

class FenceStateCollector(
    private val receiver: CreateOrEditFenceFragment
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val fragment = receiver
        val model = fragment.viewModel
        val handler = FragmentFlowCollector(2, fragment)
        model.clickConfigHolder.collect(handler)
    }
}
