package app.lte.fence;

/** The load state of a screen that only knows initial and error. */
public interface LoadState {
}
