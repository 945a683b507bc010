/*
 * Reads the owner's current state and submits a request unless that state is a ConnectionFailure.
 * It then collects a PredicateFlow over the owner's state flow, seeded with a ChargingBaseState,
 * into the given collector.
 */
package app.actions

import app.streams.PredicateFlow
import kotlinx.coroutines.flow.FlowCollector

class RakeSuspendLambda(val owner: RakeOwner) {

    suspend operator fun invoke(collector: FlowCollector<Any?>) {
        val connectionState = owner.stateFlow.currentValue() as FlowResult
        if (connectionState !is ConnectionFailure) {
            owner.requests.submit(InjectedSettingsHost(connectionState))
        }
        val baseState = ChargingBaseState(connectionState, null)
        val errorPresenter = owner.stateFlow
        val wrapperFlow = PredicateFlow(errorPresenter, baseState, 1)
        val runner = FlowCollectRunner(wrapperFlow)
        runner.collect(collector)
    }
}
