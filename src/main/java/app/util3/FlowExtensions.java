/*
 * Maps an untyped RxJava source and Kotlin lambdas onto RxJava's own subscribe overloads, picking
 * the overload by the source's runtime type. Every public method ends in the four-argument
 * subscribeBy. The three-argument forms pass mask 0, so with them only a null lambda falls back to
 * its default. In the four-argument form, the mask decides which lambdas are dropped before the
 * type dispatch.
 */
package app.util3;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.exceptions.OnErrorNotImplementedException;
import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * RxKotlin's subscribeBy in the static form the compiled callers use: (source, onError, callback[,
 * mask]). The callback gets each item or the success value, or runs on completion of a Completable. A
 * null or masked-out callback takes its default: items are ignored and an error without handler goes
 * to RxJavaPlugins as OnErrorNotImplementedException.
 */
public final class FlowExtensions {
    private FlowExtensions() {
    }

    public static Disposable subscribeBy(Object source, Object onError, Object callback, int mask) {
        // Bit 1 or a null onError sends errors to the global RxJavaPlugins handler. For example,
        // mask 5 on a Single drops onError (5 & 1 = 1) yet keeps the callback (5 & 2 = 0).
        Consumer<Throwable> errorConsumer = (mask & 1) != 0 || onError == null
                ? e -> RxJavaPlugins.onError(new OnErrorNotImplementedException(e))
                : e -> ((Function1) onError).invoke(e);
        // RxKotlin's default bits: 2 is onComplete for an Observable, Flowable or Maybe, whose item handler is bit 4
        Object main = (mask & (source instanceof Single || source instanceof Completable ? 2 : 4)) != 0 ? null : callback;
        // A one-argument lambda gets each value. A no-argument lambda runs once per value without
        // seeing it. Anything else ignores the values.
        Consumer<Object> valueConsumer = main instanceof Function1
                ? v -> ((Function1) main).invoke(v)
                : main instanceof Function0 ? v -> ((Function0) main).invoke() : v -> { };
        // Only a no-argument lambda can serve a Completable; a one-argument callback there does
        // nothing on completion.
        Action completeAction = main instanceof Function0 ? () -> ((Function0) main).invoke() : () -> { };
        if (source instanceof Observable) {
            // Only the item and error consumers are passed, so completion of an Observable runs no
            // callback; a no-argument callback runs per item instead.
            return ((Observable<Object>) source).subscribe(valueConsumer, errorConsumer);
        } else if (source instanceof Flowable) {
            return ((Flowable<Object>) source).subscribe(valueConsumer, errorConsumer);
        } else if (source instanceof Single) {
            return ((Single<Object>) source).subscribe(valueConsumer, errorConsumer);
        } else if (source instanceof Maybe) {
            // A Maybe that completes empty runs no callback, since only the success and error
            // consumers are passed.
            return ((Maybe<Object>) source).subscribe(valueConsumer, errorConsumer);
        }
        // Any source not matched above is cast to Completable. A different type fails here with
        // ClassCastException, and null fails with NullPointerException.
        return ((Completable) source).subscribe(completeAction, errorConsumer);
    }

    public static Disposable subscribeBy(Object source, Object onError, Object callback) {
        // Mask 0 keeps both lambdas; a null one still takes its default.
        return subscribeBy(source, onError, callback, 0);
    }

    public static Disposable subscribe(Object source, Object onError, Object callback, int mask) {
        return subscribeBy(source, onError, callback, mask);
    }

    public static Disposable subscribeByDefault(Object source, Object onError, Object callback, int mask) {
        return subscribeBy(source, onError, callback, mask);
    }

    public static Disposable subscribeDefault(Object source, Object onError, Object callback, int mask) {
        return subscribeBy(source, onError, callback, mask);
    }

    public static Disposable subscribeDefaultWithError(Object source, Object onError, Object callback, int mask) {
        return subscribeBy(source, onError, callback, mask);
    }

    public static Disposable subscribeWithDefaults(Object source, Object onError, Object callback, int mask) {
        return subscribeBy(source, onError, callback, mask);
    }

    public static Disposable subscribeWithErrorHandling(Object source, Object onError, Object callback, int mask) {
        return subscribeBy(source, onError, callback, mask);
    }

    public static Disposable subscribeObservable(Object source, Object onError, Object callback, int mask) {
        return subscribeBy(source, onError, callback, mask);
    }

    public static Disposable subscribeCompletable(Object source, Object onError, Object callback, int mask) {
        return subscribeBy(source, onError, callback, mask);
    }

    public static Disposable subscribeSingle(Object source, Object onError, Object callback, int mask) {
        return subscribeBy(source, onError, callback, mask);
    }

    public static Disposable subscribeSingle(Object source, Object onError, Object callback) {
        return subscribeBy(source, onError, callback, 0);
    }

    public static Disposable subscribeWith(Object source, Object onError, Object callback) {
        return subscribeBy(source, onError, callback, 0);
    }

    public static Disposable subscribeWithCallbacks(Object source, Object onError, Object callback) {
        return subscribeBy(source, onError, callback, 0);
    }
}
