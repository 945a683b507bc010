package adapters;

import io.reactivex.rxjava3.functions.Consumer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Runs a function for each value of a stream: a one-argument function gets the value, a
 * no-argument one (a timer's action) ignores it. kind tells the call sites apart.
 */
public final class FunctionConsumer implements Consumer<Object> {
    public final Object function;
    public final int kind;

    public FunctionConsumer(Object function, int kind) {
        this.function = function;
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void accept(Object value) {
        if (function instanceof Function1) {
            ((Function1<Object, ?>) function).invoke(value);
        } else {
            ((Function0<?>) function).invoke();
        }
    }
}
