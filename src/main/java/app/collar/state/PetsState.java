package app.collar.state;

/** State of the pets list of a collar (initial, loading, loaded, error). */
public interface PetsState {
}
