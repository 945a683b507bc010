package callbacks;

import app.logging.Forest;
import io.reactivex.rxjava3.functions.Consumer;

/**
 * Error consumer of a background step started from a screen; kind names the step and target is
 * the screen. Kind 20: the session refresh after a sign-in failed; it is logged and the sign-in
 * goes on with the session it already has.
 */
public final class ActionConsumer implements Consumer<Throwable> {
    public final int kind;
    public final Object target;

    public ActionConsumer(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void accept(Throwable throwable) {
        Forest.error(throwable);
    }
}
