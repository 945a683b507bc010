/*
 * Shortcut for switchMap over a source whose single value can be read at subscribe time: the value
 * is read once and mapped, and the observer subscribes straight to the inner source as an
 * Observable. The two methods differ only in the type of the inner source. True means the observer
 * was handled; false leaves the caller to use the usual operator.
 */
package N3;

import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.MaybeSource;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleSource;
import io.reactivex.rxjava3.exceptions.Exceptions;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.functions.Supplier;
import io.reactivex.rxjava3.internal.disposables.EmptyDisposable;
import kotlin.jvm.internal.Intrinsics;

/**
 * RxJava's scalar shortcut of switchMapMaybe/switchMapSingle.
 */
public final class ScalarSwitchMaps {
    private ScalarSwitchMaps() {
    }

    /**
     * When source is a scalar (Supplier) source, maps its single value to a MaybeSource and subscribes
     * the observer to it, or completes the observer for an empty source. Returns false for other sources.
     */
    public static boolean tryAsMaybe(Object source, Function mapper, Observer observer) {
        // Only a Supplier can be read synchronously; any other source returns false and leaves the
        // observer untouched.
        if (!(source instanceof Supplier)) {
            return false;
        }
        MaybeSource maybe = null;
        try {
            Object item = ((Supplier) source).get();
            // A null item means an empty source: the mapper is skipped, so the observer completes
            // below.
            if (item != null) {
                maybe = (MaybeSource) mapper.apply(item);
                Intrinsics.checkNotNull(maybe, "The mapper returned a null MaybeSource");
            }
        } catch (Throwable ex) {
            // Fatal errors are rethrown; any other failure of the supplier, the mapper or the null
            // check reaches the observer as onError.
            Exceptions.throwIfFatal(ex);
            EmptyDisposable.error(ex, observer);
            return true;
        }
        if (maybe == null) {
            EmptyDisposable.complete(observer);
        } else {
            // Maybe.wrap adapts a plain MaybeSource so that toObservable can be called; an empty
            // Maybe completes the observer.
            Maybe.wrap(maybe).toObservable().subscribe(observer);
        }
        return true;
    }

    /** As tryAsMaybe, with a SingleSource from the mapper. */
    public static boolean tryAsSingle(Object source, Function mapper, Observer observer) {
        if (!(source instanceof Supplier)) {
            return false;
        }
        SingleSource single = null;
        try {
            Object item = ((Supplier) source).get();
            if (item != null) {
                single = (SingleSource) mapper.apply(item);
                Intrinsics.checkNotNull(single, "The mapper returned a null SingleSource");
            }
        } catch (Throwable ex) {
            Exceptions.throwIfFatal(ex);
            EmptyDisposable.error(ex, observer);
            return true;
        }
        if (single == null) {
            EmptyDisposable.complete(observer);
        } else {
            Single.wrap(single).toObservable().subscribe(observer);
        }
        return true;
    }
}
