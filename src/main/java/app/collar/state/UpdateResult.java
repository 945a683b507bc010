package app.collar.state;

/**
 * The outcome of a collar command on the correction screen: the correction was saved to the
 * collar, or the collar has to be connected first.
 */
public interface UpdateResult extends UiState {
}
