/*
 * An RxJava Consumer that receives a Throwable and passes it to Forest.broadcaster.d; the shared
 * instance can serve as an error callback.
 */
package app.lte.fence;

import checks.Checks;
import io.reactivex.rxjava3.functions.Consumer;
import app.logging.Forest;

public final class ErrorLogger implements Consumer {

    public ErrorLogger() {
    }

    @Override
    public final void accept(Object lambdaArg) {
        // The cast throws ClassCastException for any argument that is not a Throwable.
        Throwable throwable = (Throwable)lambdaArg;
        Checks.checkNotNullParameter(throwable, "it");
        Forest.broadcaster.d(throwable);
    }

    public static final ErrorLogger instance = new ErrorLogger();
}
