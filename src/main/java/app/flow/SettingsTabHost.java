package app.flow;

import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * flow.SettingsTabHost under the name some view models use: a state flow starting at its value.
 */
public final class SettingsTabHost {
    private SettingsTabHost() {
    }

    public static MutableStateFlow createStateFlow(Object initialValue) {
        return flow.SettingsTabHost.create(initialValue);
    }
}
