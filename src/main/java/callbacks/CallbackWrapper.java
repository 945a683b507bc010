package callbacks;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Hands the outcome of a collar setting update (true when it was saved) on to the screen's
 * callback. Kind 3 is the collar rename.
 */
public final class CallbackWrapper implements Function1<Object, Unit> {
    public final int kind;
    public final Function1 callback;

    public CallbackWrapper(int kind, Function1 callback) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public Unit invoke(Object result) {
        callback.invoke(result);
        return Unit.INSTANCE;
    }
}
