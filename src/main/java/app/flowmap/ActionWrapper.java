package app.flowmap;

import app.functional.Supplier;
import kotlin.jvm.functions.Function0;

/**
 * Runs a wrapped no-argument action or value provider and hands on its result, so that it can be
 * passed where a Supplier or a () -> Any? is expected. kind tells the call sites apart.
 */
public final class ActionWrapper implements Supplier {
    public final Function0 action;
    public final int kind;

    public ActionWrapper(Function0 action, int kind) {
        this.action = action;
        this.kind = kind;
    }

    @Override
    public Object get2() {
        return action.invoke();
    }
}
