/*
 * Shared stateless function that takes a Flowable and returns it with each item shifted 5000 ms (5
 * s) later, for any Rx operator that expects a Flowable-to-Flowable function.
 */
package onboarding3;

import app.ui.widget.Checks;

import io.reactivex.rxjava3.functions.Function;

import io.reactivex.rxjava3.core.Flowable;

import java.util.concurrent.TimeUnit;

public final class DelayTransformer implements Function {
    public static final DelayTransformer instance = new DelayTransformer();

    @Override // io.reactivex.rxjava3.functions.Function
    public final Object apply(Object obj) {
        Flowable source = (Flowable) obj;
        Checks.checkNotNullParameter(source, "it");
        return source.delay(5000L, TimeUnit.MILLISECONDS);
    }
}
