package app.fences.state;

/** State of the fence list and of the choice made on it. */
public interface FencesState {
}
