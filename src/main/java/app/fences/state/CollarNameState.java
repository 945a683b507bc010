package app.fences.state;

/** State of the collar name shown on the fence selection screen. */
public interface CollarNameState {
}
