/*
 * Debounces changes for a view: items emitted by queryChanges are passed on only after 100 ms with
 * no newer item, observed on the holder's scheduler and handed to a CallbackHandler built with
 * this instance. The subscription is kept in disposables, so clearing that container stops the
 * updates.
 */
package app.ui.common;

import android.view.View;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import ble.lte.commands.CallbackHandler;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.rxjava3.kotlin.DisposableKt;
import app.scheduler.handler.SchedulerHolder;
import subjects.GattOperation;

import java.util.concurrent.TimeUnit;

public final class TextInputDebouncer {
    public final CompositeDisposable disposables;
    public final GattOperation queryChanges;
    public final View view;

    public TextInputDebouncer(View view) {
        this.view = view;
        this.disposables = new CompositeDisposable();
        this.queryChanges = new GattOperation();
        Disposable subscribe = this.queryChanges.debounce(100L, TimeUnit.MILLISECONDS).observeOn(SchedulerHolder.getScheduler()).subscribe(new CallbackHandler(5, this));
        Intrinsics.checkNotNullExpressionValue(subscribe, "subscribe(...)");
        DisposableKt.addTo(subscribe, this.disposables);
    }
}
