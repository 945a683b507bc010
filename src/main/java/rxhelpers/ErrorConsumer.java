package rxhelpers;

import app.logging.Forest;
import io.reactivex.rxjava3.functions.Consumer;
import kotlin.jvm.functions.Function1;

/**
 * Error end of a collar setting update: the failure is logged and the screen's callback hears
 * false, so it can close its progress and stay. Kind 10 is the collar rename.
 */
public final class ErrorConsumer implements Consumer<Throwable> {
    public final int kind;
    public final Function1 callback;

    public ErrorConsumer(int kind, Function1 callback) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public void accept(Throwable error) {
        Forest.d(error);
        callback.invoke(Boolean.FALSE);
    }
}
