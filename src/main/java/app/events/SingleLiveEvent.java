/*
 * MutableLiveData that marks each new value as pending. Before registering any observer, it wraps
 * that observer together with this event, and it logs when an observer is added while others are
 * already active.
 */
package app.events;

import kotlin.jvm.internal.Intrinsics;

import app.logging.Forest;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.w0_2;

import app.schedule.ui.FunctionObserverAdapter;

import java.util.concurrent.atomic.AtomicBoolean;

public final class SingleLiveEvent<T> extends MutableLiveData<T> {

    public final AtomicBoolean pending = new AtomicBoolean(false);

    @Override
    public final void observe(final LifecycleOwner owner, final Observer<? super T> observer) {
        Intrinsics.checkNotNullParameter(owner, "owner");
        if (hasActiveObservers()) Forest.broadcaster.info("Multiple observers registered but only one will be notified of changes.");

        super.observe(owner, new FunctionObserverAdapter(0x2,
                (kotlin.jvm.functions.Function1) new w0_2(0x6, this, observer)));
    }

    @Override
    public final void setValue(final T t) {
        // pending is set before super.setValue because that call dispatches to active observers at
        // once, so they already see it as true.
        pending.set(true);
        super.setValue(t);
    }
}
