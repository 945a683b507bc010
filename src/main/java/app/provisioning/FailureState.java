/*
 * A MapViewState for failure; both constructors ignore their input and keep no state.
 */
package app.provisioning;

import app.errors2.MissingHubLocationError;

public final class FailureState extends MapViewState {

    public FailureState(MissingHubLocationError throwable) {
    }

    public FailureState() {
    }
}
