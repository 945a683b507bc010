package app.rx.internal;

import io.reactivex.rxjava3.functions.Action;

/** An Action that does nothing. */
public final class EmptyAction implements Action {
    @Override
    public void run() {
    }
}
