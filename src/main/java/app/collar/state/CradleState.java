package app.collar.state;

/** State of the cradle details screen (loaded, renaming, removing and their results). */
public interface CradleState {
}
