package app.rx.empty;

import io.reactivex.rxjava3.core.x_2;

/**
 * Exposes a single x_2 source through flowable().
 */
public interface FlowableProvider {
    x_2 flowable();
}
