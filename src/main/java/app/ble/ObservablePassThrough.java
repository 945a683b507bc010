/*
 * Identity Function on an Observable, suitable for flatMap over an Observable of Observables, such
 * as the one setupNotification returns, to flatten it; a null input fails the parameter check.
 */
package app.ble;

import io.reactivex.rxjava3.core.Observable;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.rxjava3.functions.Function;

public final class ObservablePassThrough implements Function {
    public static final ObservablePassThrough INSTANCE = new ObservablePassThrough();

    @Override
    public final Object apply(Object obj) {
        Observable observable = (Observable) obj;
        Intrinsics.checkNotNullParameter(observable, "it");
        return observable;
    }
}
