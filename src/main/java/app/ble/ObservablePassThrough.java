package app.ble;

import io.reactivex.rxjava3.core.Observable;

/**
 * Returns its Observable unchanged; ObservablePassThroughAlt has the same body.
 */
public final class ObservablePassThrough implements Z5.o_2 {
    public static final ObservablePassThrough INSTANCE = new ObservablePassThrough();

    @Override
    public final Object apply(Object obj) {
        Observable observable = (Observable) obj;
        N3.q_2.l(observable, "it");
        return observable;
    }
}
