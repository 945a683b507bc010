/*
 * Pet-collar load state that wraps a failure; the constructor rejects a null error.
 */
package app.collar.viewdata;

import kotlin.jvm.internal.Intrinsics;

public final class ErrorState implements PetCollarLoadState {
    public final Throwable error;

    public ErrorState(Throwable th) {
        Intrinsics.checkNotNullParameter(th, "error");
        this.error = th;
    }
}
