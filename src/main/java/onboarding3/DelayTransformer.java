package onboarding3;

import app.ui.widget.Checks;

import functions.MapFunction;

import io.reactivex.rxjava3.core.Flowable;

import java.util.concurrent.TimeUnit;

/**
 * Stateless, so one shared instance serves all callers. Each source is delayed by 5000 ms, which
 * is 5 s.
 */
public final class DelayTransformer implements MapFunction {
    public static final DelayTransformer instance = new DelayTransformer();

    @Override // functions.MapFunction
    public final Object apply(Object obj) {
        Flowable source = (Flowable) obj;
        Checks.checkNotNullParameter(source, "it");
        return source.delay(5000L, TimeUnit.MILLISECONDS);
    }
}
