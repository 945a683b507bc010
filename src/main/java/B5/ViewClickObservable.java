/*
 * Turns clicks on one view into an Rx stream. Each subscription builds a ClickListener that is
 * both the view's click listener and the subscriber's disposable, so disposing the subscription
 * clears the view's listener. A view holds only one click listener, so a later subscription
 * replaces the listener of an earlier one.
 */
package B5;

import android.view.View;

import io.reactivex.rxjava3.android.MainThreadDisposable;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import kotlin.Unit;

/**
 * RxBinding's view clicks observable: emits Unit for every click on the
 * view while subscribed, and removes its click listener when disposed.
 */
public final class ViewClickObservable extends Observable<Unit> {
    private final View view;

    public ViewClickObservable(View view) {
        this.view = view;
    }

    @Override
    protected void subscribeActual(Observer<? super Unit> observer) {
        ClickListener listener = new ClickListener(view, observer);
        // onSubscribe comes before the listener is attached, so the observer holds its disposable
        // before any click can arrive.
        observer.onSubscribe(listener);
        view.setOnClickListener(listener);
    }

    private static final class ClickListener extends MainThreadDisposable implements View.OnClickListener {
        private final View view;
        private final Observer<? super Unit> observer;

        ClickListener(View view, Observer<? super Unit> observer) {
            this.view = view;
            this.observer = observer;
        }

        @Override
        public void onClick(View v) {
            if (!isDisposed()) {
                observer.onNext(Unit.INSTANCE);
            }
        }

        @Override
        protected void onDispose() {
            view.setOnClickListener(null);
        }
    }
}
