package flow;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/** Builds the MutableStateFlow that a view model keeps its UI state in. */
public final class StateFlowFactory {
    private StateFlowFactory() {
    }

    public static <T> MutableStateFlow<T> create(T initialValue) {
        return StateFlowKt.MutableStateFlow(initialValue);
    }

    public static <T> MutableStateFlow<T> of(T initialValue) {
        return create(initialValue);
    }
}
