/*
 * Retrofit call adapter. The RxJava delegate builds an Observable, each emitted body is wrapped in
 * Success, and errors are resumed through a RunningUIConfig built around this adapter. The stream
 * is then converted to a Flowable, Single or Maybe, or left as an Observable, according to the
 * flags.
 */
package app.network;

import kotlin.jvm.internal.Intrinsics;

import app.lambdas.RunningUIConfig;

import io.reactivex.rxjava3.core.BackpressureStrategy;
import io.reactivex.rxjava3.core.Observable;

import java.lang.reflect.Type;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Converter;

public final class ResultCallAdapter implements CallAdapter {
    public final CallAdapter delegate;
    public final Converter converter;
    public final boolean returnsFlowable;
    public final boolean returnsMaybe;
    public final boolean returnsSingle;
    public final Type responseType;

    public ResultCallAdapter(Type type, CallAdapter callAdapter, Converter converter, boolean returnsFlowable, boolean returnsSingle, boolean returnsMaybe) {
        this.responseType = type;
        this.delegate = callAdapter;
        this.converter = converter;
        this.returnsFlowable = returnsFlowable;
        this.returnsSingle = returnsSingle;
        this.returnsMaybe = returnsMaybe;
    }

    @Override
    public final Object adapt(Call call) {
        Intrinsics.checkNotNullParameter(call, "call");
        // The delegate must produce an Observable, or the cast throws ClassCastException.
        Object adapt = this.delegate.adapt(call);
        Observable onErrorResumeNext = ((Observable) adapt).flatMap(SuccessWrapper.INSTANCE).onErrorResumeNext(new RunningUIConfig(2, this));
        Object obj = onErrorResumeNext;
        // The flags are checked in this order, so returnsFlowable wins when several are set.
        // LATEST keeps only the newest item while downstream lags.
        if (this.returnsFlowable) {
            obj = onErrorResumeNext.toFlowable(BackpressureStrategy.LATEST);
            Intrinsics.checkNotNullExpressionValue(obj, "toFlowable(...)");
        } else if (this.returnsSingle) {
            // singleOrError errors if the stream completes empty or emits two or more items,
            // whereas singleElement completes empty when there is no item.
            obj = onErrorResumeNext.singleOrError();
            Intrinsics.checkNotNullExpressionValue(obj, "singleOrError(...)");
        } else if (this.returnsMaybe) {
            obj = onErrorResumeNext.singleElement();
            Intrinsics.checkNotNullExpressionValue(obj, "singleElement(...)");
        } else {
            Intrinsics.checkNotNull(obj);
        }
        return obj;
    }

    @Override
    public final Type responseType() {
        return this.responseType;
    }
}
