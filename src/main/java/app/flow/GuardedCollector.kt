/*
 * One collector class serves two uses, chosen by mode. Mode 0 is the step of
 * DistinctUntilChangedFlow that emits a value only when its key changes. Any other mode shows a
 * network snackbar on a BaseMqttActivity for each ConnectionState, with ref as the title and
 * collector as the action text. The constructor slots are untyped and each branch casts them, so
 * if the mode does not match the arguments, emit fails with ClassCastException.
 */
package app.flow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import app.base2.BaseMqttActivity
import app.flow2.FlowDefaults
import app.mqtt.ConnectionState
import app.schedule.ui.NavigationLambda
import java.io.Serializable
import kotlin.jvm.internal.Ref

class GuardedCollector(
    private val state: Any,
    private val ref: Serializable,
    private val collector: Any,
    private val mode: Int
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (mode) {
            0 -> {
                val flow = state as DistinctUntilChangedFlow
                val selected = flow.keySelector.invoke(value)
                @Suppress("UNCHECKED_CAST")
                val holder = ref as Ref.ObjectRef<Any?>
                val previous = holder.element
                // NULL_TOKEN means nothing has been seen yet, so the first value always passes.
                // For example, 1, 1, 2 emits 1 and 2.
                if (previous === FlowDefaults.NULL_TOKEN || !flow.areEquivalent(previous, selected)) {
                    holder.element = selected
                    val downstream = collector as FlowCollector<Any?>
                    downstream.emit(value)
                }
            }
            else -> {
                val state = value as ConnectionState
                val activity = this.state as BaseMqttActivity
                activity.showNetworkSnackbar(
                    state,
                    title = ref as String,
                    action = collector as String,
                    actionResult = NavigationLambda(activity, 0)
                )
            }
        }
    }
}
