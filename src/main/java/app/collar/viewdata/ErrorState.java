package app.collar.viewdata;

/**
 * Load state that carries the error reported for a collar load.
 */
public final class ErrorState implements PetCollarLoadState {
    public final Throwable error;

    public ErrorState(Throwable th) {
        N3.q_2.l(th, "error");
        this.error = th;
    }
}
