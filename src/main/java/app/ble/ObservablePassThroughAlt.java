package app.ble;

import io.reactivex.rxjava3.core.Observable;

/**
 * Returns its Observable unchanged; same body as ObservablePassThrough.
 */
public final class ObservablePassThroughAlt implements Z5.o_2 {
    public static final ObservablePassThroughAlt INSTANCE = new ObservablePassThroughAlt();

    @Override
    public final Object apply(Object obj) {
        Observable observable = (Observable) obj;
        N3.q_2.l(observable, "it");
        return observable;
    }
}
