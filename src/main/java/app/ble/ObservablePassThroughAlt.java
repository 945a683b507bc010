/*
 * Same identity mapping as ObservablePassThrough in a separate instance: it returns the given
 * Observable unchanged and rejects null.
 */
package app.ble;

import io.reactivex.rxjava3.core.Observable;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.rxjava3.functions.Function;

public final class ObservablePassThroughAlt implements Function {
    public static final ObservablePassThroughAlt INSTANCE = new ObservablePassThroughAlt();

    @Override
    public final Object apply(Object obj) {
        Observable observable = (Observable) obj;
        Intrinsics.checkNotNullParameter(observable, "it");
        return observable;
    }
}
