/*
 * Turns each failure from an attempts stream into either a delay tick or a terminal error,
 * counting failures in retryCount so the outcome changes as they pile up. RetryTransformer creates
 * a new instance for each attempts stream and passes itself as source, from which maxAttempts and
 * delayMillis are read. Kinds 0 and 1 take the Observable path through delayOrFail, while any
 * other kind takes the Flowable path in apply.
 */
package app.retry;

import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Function;

import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.Intrinsics;

public final class RetryDelayHandler implements Function {

    /**
     * Failures counted by this instance; it starts at 0 and is never reset, so reusing an instance
     * carries the count over.
     */
    public int retryCount;
    public final int kind;
    /**
     * Must be a RetryTransformer; both paths cast it and throw ClassCastException otherwise.
     */
    public final Function source;

    public RetryDelayHandler(Function function, int n) {
        this.kind = n;
        this.source = function;
    }

    /**
     * Counts first, then compares: with maxAttempts 3 the first two failures each get a one-shot
     * timer of delayMillis and the third gets Observable.error with the same throwable. A
     * maxAttempts of 0, 1 or -1 sends the first failure straight to error, since this path has no
     * unlimited case.
     */
    public final Observable delayOrFail(Throwable throwable) {
        int n = this.kind;
        Function function = this.source;
        switch (n) {
            default: {
                Intrinsics.checkNotNullParameter((Object)throwable, (String)"throwable");
                int n2 = retryCount + 1;
                retryCount = n2;
                RetryTransformer retryTransformer = (RetryTransformer)function;
                if (n2 < retryTransformer.maxAttempts) {
                    Observable observable = Observable.timer((long)retryTransformer.delayMillis, (TimeUnit)TimeUnit.MILLISECONDS);
                    Intrinsics.checkNotNull((Object)observable);
                    return observable;
                }
                Observable observable = Observable.error((Throwable)throwable);
                Intrinsics.checkNotNull((Object)observable);
                return observable;
            }
            case 1: {
                Intrinsics.checkNotNullParameter((Object)throwable, (String)"throwable");
                int n3 = retryCount + 1;
                retryCount = n3;
                RetryTransformer retryTransformer = (RetryTransformer)function;
                if (n3 < retryTransformer.maxAttempts) {
                    Observable observable = Observable.timer((long)retryTransformer.delayMillis, (TimeUnit)TimeUnit.MILLISECONDS);
                    Intrinsics.checkNotNull((Object)observable);
                    return observable;
                }
                Observable observable = Observable.error((Throwable)throwable);
                Intrinsics.checkNotNull((Object)observable);
                return observable;
            }
            case 0: 
        }
        Intrinsics.checkNotNullParameter((Object)throwable, (String)"throwable");
        int n4 = retryCount + 1;
        retryCount = n4;
        RetryTransformer retryTransformer = (RetryTransformer)function;
        if (n4 < retryTransformer.maxAttempts) {
            Observable observable = Observable.timer((long)retryTransformer.delayMillis, (TimeUnit)TimeUnit.MILLISECONDS);
            Intrinsics.checkNotNull((Object)observable);
            return observable;
        }
        Observable observable = Observable.error((Throwable)throwable);
        Intrinsics.checkNotNull((Object)observable);
        return observable;
    }

    @Override
    public final Object apply(Object object) {
        switch (this.kind) {
            case 1: {
                return this.delayOrFail((Throwable)object);
            }
            case 0: {
                return this.delayOrFail((Throwable)object);
            }
        }
        // Flowable path for any kind other than 0 and 1, as built by RetryTransformer with handler
        // kind 2.
        Throwable throwable = (Throwable)object;
        Intrinsics.checkNotNullParameter((Object)throwable, (String)"throwable");
        RetryTransformer retryTransformer = (RetryTransformer)this.source;
        // The && short-circuits, so with -1 the count is never incremented; otherwise it is
        // incremented before the compare, so maxAttempts 3 gives timers for failures 1 and 2 and
        // an error on failure 3, as in the Observable path.
        int n = retryTransformer.maxAttempts;
        Flowable flowable;
        // a maxAttempts of -1 keeps retrying without limit
        if (n != -1 && ++this.retryCount >= n) {
            flowable = Flowable.error((Throwable)throwable);
            Intrinsics.checkNotNullExpressionValue((Object)flowable, (String)"error(...)");
        } else {
            flowable = Flowable.timer((long)retryTransformer.delayMillis, (TimeUnit)TimeUnit.MILLISECONDS);
            Intrinsics.checkNotNullExpressionValue((Object)flowable, (String)"timer(...)");
        }
        return flowable;
    }
}
