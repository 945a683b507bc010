/*
 * Supplies the handler for an attempts stream by flatMapping each failure through a fresh
 * RetryDelayHandler that reads maxAttempts and delayMillis from this instance. Kinds 0 and 1
 * expect an Observable and any other kind a Flowable.
 */
package app.retry;

import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Function;

import kotlin.jvm.internal.Intrinsics;

public final class RetryTransformer implements Function {

    public final int kind;
    public final int maxAttempts;
    public final long delayMillis;

    /**
     * Argument order is maxAttempts, delayMillis, kind; for example new RetryTransformer(3, 500,
     * 2) takes the Flowable path and yields two 500 ms timers, then an error on the third failure.
     */
    public RetryTransformer(int n, long l, int n2) {
        this.kind = n2;
        this.maxAttempts = n;
        this.delayMillis = l;
    }

    /**
     * Kind 0 builds a handler of kind 0 and every other kind one of kind 1; both reach the same
     * Observable logic in delayOrFail.
     */
    public final Observable retryAttempts(Observable observable) {
        switch (this.kind) {
            case 0: {
                Intrinsics.checkNotNullParameter((Object)observable, (String)"attempts");
                Observable observable2 = observable.flatMap((Function)new RetryDelayHandler((Function)this, 0));
                Intrinsics.checkNotNullExpressionValue((Object)observable2, (String)"flatMap(...)");
                return observable2;
            }
            case 1: {
                Intrinsics.checkNotNullParameter((Object)observable, (String)"attempts");
                Observable observable3 = observable.flatMap((Function)new RetryDelayHandler((Function)this, 1));
                Intrinsics.checkNotNullExpressionValue((Object)observable3, (String)"flatMap(...)");
                return observable3;
            }
        }
        Intrinsics.checkNotNullParameter((Object)observable, (String)"attempts");
        Observable observable4 = observable.flatMap((Function)new RetryDelayHandler((Function)this, 1));
        Intrinsics.checkNotNullExpressionValue((Object)observable4, (String)"flatMap(...)");
        return observable4;
    }

    /**
     * Each call builds a new handler, so every attempts stream gets its own failure count starting
     * from 0.
     */
    @Override
    public final Object apply(Object object) {
        switch (this.kind) {
            default: {
                Flowable flowable = (Flowable)object;
                Intrinsics.checkNotNullParameter((Object)flowable, (String)"attempts");
                // Handler kind 2 selects the Flowable branch of RetryDelayHandler.apply.
                flowable = flowable.flatMap((Function)new RetryDelayHandler((Function)this, 2));
                Intrinsics.checkNotNullExpressionValue((Object)flowable, (String)"flatMap(...)");
                return flowable;
            }
            case 1: {
                return this.retryAttempts((Observable)object);
            }
            case 0: 
        }
        return this.retryAttempts((Observable)object);
    }
}
