package app.rx.empty;

import io.reactivex.rxjava3.core.Observable;

/**
 * Exposes a single Observable source through flowable().
 */
public interface FlowableProvider {
    Observable flowable();
}
