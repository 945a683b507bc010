/*
 * An Observable operator that maps every upstream item to an inner source and forwards only the
 * value of the newest inner, disposing the one it replaces. prefetch picks the inner kind and its
 * observer class. When ScalarSwitchMaps reports that it handled the subscription, no observer is
 * created and the source is not subscribed here.
 */
package app.rx.switchmap;

import N3.ScalarSwitchMaps;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.functions.Function;

public final class SwitchMapMaybe extends Observable {

    public final Observable source;

    public final Function mapper;

    public final boolean delayErrors;
    /**
     * Not used for buffering; subscribeActual only reads it to pick the inner kind.
     */
    public final int prefetch;

    public SwitchMapMaybe(Observable source, Function mapper, boolean delayErrors, int i) {
        this.prefetch = i;
        this.source = source;
        this.mapper = mapper;
        this.delayErrors = delayErrors;
    }

    @Override
    public final void subscribeActual(Observer downstream) {
        int i = prefetch;
        boolean delayErrors1 = delayErrors;
        Function mapper = this.mapper;
        Observable source = this.source;

        // 0 switches to MaybeSources, anything else to SingleSources
        switch (i) {
            case 0 : {
                if (!ScalarSwitchMaps.tryAsMaybe(source, mapper, downstream)) {
                    // With delayErrors false, the first error ends the stream; with true, errors
                    // wait until upstream and the active inner are finished.
                    source.subscribe(new SwitchMapMaybeObserver(downstream, mapper, delayErrors1));
                }
                break;
            }
            default : {
                if (!ScalarSwitchMaps.tryAsSingle(source, mapper, downstream)) {
                    source.subscribe(new SwitchMapSingleObserver(downstream, mapper, delayErrors1));
                }
                break;
            }
        }
    }
}
