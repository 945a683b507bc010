/*
 * A location permission state for a denied permission, carrying a SettingsState value, either
 * INITIAL_DENIED or VISITED_SETTINGS. Two instances are equal exactly when their values are the
 * same enum constant, and the hash follows that value.
 */
package app.permissions;

import kotlin.jvm.internal.Intrinsics;

import app.util3.LocationPermissionState;

import org.jetbrains.annotations.NotNull;

public final class DeniedState extends LocationPermissionState {

    @NotNull
    public final SettingsState state;

    public DeniedState(@NotNull SettingsState state) {
        Intrinsics.checkNotNullParameter(state, "state");
        this.state = state;
    }

    /**
     * The no-argument form starts at INITIAL_DENIED.
     */
    public DeniedState() {
        this(SettingsState.INITIAL_DENIED);
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) return true;
        if (!(object instanceof DeniedState)) return false;
        DeniedState deniedState = (DeniedState) object;
        return state == deniedState.state;
    }

    @Override
    public int hashCode() {
        return state.hashCode();
    }

    @NotNull
    @Override
    public String toString() {
        return "Denied(state=" + state + ")";
    }
}
