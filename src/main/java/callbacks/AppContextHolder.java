package callbacks;

import app.logging.Forest;
import io.reactivex.rxjava3.functions.Consumer;
import kotlin.jvm.functions.Function1;

/**
 * Ends a training collar product request by telling its caller the outcome: kind 1 is the success
 * of a remote fetch (true); kinds 3, 4 and 5 are the failures of a save, an observe and an update
 * (logged, then false). A null callback is skipped.
 */
public final class AppContextHolder implements Consumer<Object> {
    public final int kind;
    public final Function1 onComplete;

    public AppContextHolder(int kind, Function1 onComplete) {
        this.kind = kind;
        this.onComplete = onComplete;
    }

    @Override
    public void accept(Object value) {
        boolean success = kind == 1;
        if (!success && value instanceof Throwable) {
            Forest.d((Throwable) value);
        }
        if (onComplete != null) {
            onComplete.invoke(success);
        }
    }
}
