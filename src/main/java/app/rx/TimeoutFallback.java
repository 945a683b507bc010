package app.rx;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.Observer;

/**
 * Source that a polling stream switches to when its timeout expires (kind 1: the LTE subscription
 * check): it emits false once and completes, so the check ends as "not set up yet" and the screen
 * goes on to the dashboard.
 */
public final class TimeoutFallback implements ObservableSource<Object> {
    public final int kind;

    public TimeoutFallback(int kind) {
        this.kind = kind;
    }

    @Override
    public final void subscribe(Observer<? super Object> observer) {
        Observable.<Object>just(Boolean.FALSE).subscribe(observer);
    }
}
