package app.schedule.ui;

import app.functional.BiFunction2;
import kotlin.jvm.functions.Function1;

/**
 * Pairs a success callback that takes two arguments with a one-argument error callback; it holds
 * them and does nothing else.
 */
public final class ResultCallbacks {
    public final BiFunction2 onSuccess;
    public final Function1 onError;

    public ResultCallbacks(BiFunction2 biFunction2, Function1 function1) {
        this.onSuccess = biFunction2;
        this.onError = function1;
    }
}
