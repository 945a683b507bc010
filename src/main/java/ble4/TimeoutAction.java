/*
 * Serves as an RxJava Consumer with two behaviours chosen by the constructor. Mode 0 takes a
 * Throwable, logs it with the timeout and its unit, then throws a KindException. Mode 1 takes a
 * timer value and checks whether the customisation view model still has pending disposables. If it
 * does, it clears them and posts an UnpairingTimeoutError to nameSettings; otherwise it posts
 * false.
 */
package ble4;

import kotlin.jvm.internal.Intrinsics;

import androidx.fragment.app.KindException;
import androidx.lifecycle.MutableLiveData;
import app.logging.Forest;
import app.logging.TreeBroadcaster;
import io.reactivex.rxjava3.functions.Consumer;
import java.util.concurrent.TimeUnit;

import net.rensatix.platform.viewmodels.prirobex.customization.PsCSDCustomiseProductViewModel;

public final class TimeoutAction implements Consumer {
    public final int mode;
    /**
     * In mode 0 this counts units of the TimeUnit in payload, not necessarily milliseconds; mode 1
     * fixes it at 10_000.
     */
    public final long timeoutMillis;
    /**
     * A TimeUnit in mode 0 and the view model in mode 1.
     */
    public final Object payload;

    public TimeoutAction(long timeoutMillis, TimeUnit unit) {
        this.mode = 0;
        this.timeoutMillis = timeoutMillis;
        this.payload = unit;
    }

    public TimeoutAction(PsCSDCustomiseProductViewModel pest) {
        this.mode = 1;
        this.payload = pest;
        this.timeoutMillis = 10_000L;
    }

    @Override
    public final void accept(Object param) {
        int i = this.mode;
        long adapter = this.timeoutMillis;
        Object controller = this.payload;
        switch (i) {
            case 0: {
                // Logs the error with the timeout and its unit, then throws
                Throwable throwable = (Throwable) param;
                TreeBroadcaster executor = Forest.broadcaster;
                Object[] args = {adapter, ((TimeUnit) controller).toString()};
                Intrinsics.checkNotNullParameter(executor, "<this>");
                executor.setProvisionerTag();
                executor.errorWithArgs(throwable, args);
                // Throwing here means the consumer never returns normally in mode 0, whatever the
                // error.
                throw new KindException(14);
            }
            default: {
                // Pending subscriptions are cleared and reported as a timeout
                ((Number) param).longValue();
                PsCSDCustomiseProductViewModel pest = (PsCSDCustomiseProductViewModel) controller;
                int aux = pest.petDisposables.size();
                MutableLiveData intent = pest.nameSettings;
                // Only a positive count from size() leads to clear() and the timeout error; otherwise
                // false is posted as a Right.
                if (aux > 0) {
                    pest.petDisposables.clear();
                    // The error carries the 10_000 timeout fixed by the second constructor.
                    intent.postValue(new app.either.Left(new app.door.error.UnpairingTimeoutError(adapter)));
                } else {
                    intent.postValue(new app.either.Right(Boolean.FALSE));
                }
                break;
            }
        }
    }
}
