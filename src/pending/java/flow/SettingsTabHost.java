package flow;

import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * Creates the state flows that view models hold, each starting at its initial value.
 */
public final class SettingsTabHost {
    private SettingsTabHost() {
    }

    public static MutableStateFlow create(Object initialValue) {
        return new MutableStateFlow(initialValue);
    }
}
