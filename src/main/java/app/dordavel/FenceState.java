package app.dordavel;

/**
 * The state of turning a collar's fence on or off: initial, searching for the collar, or saving
 * its settings. The constant names the initial state, so callers can write FenceState.Initial.
 */
public interface FenceState {
    app.dordavel.Initial Initial = app.dordavel.Initial.INSTANCE;
}
