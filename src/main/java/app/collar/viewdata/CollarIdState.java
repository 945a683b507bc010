package app.collar.viewdata;

/** Result of looking a collar up by its id. */
public interface CollarIdState {
}
