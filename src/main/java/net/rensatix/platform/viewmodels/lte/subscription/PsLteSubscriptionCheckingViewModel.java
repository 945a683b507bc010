/*
 * Drives a subscription-checking screen through one state flow of CheckingSubscription values,
 * which views see as liveState. checkSubscription resets that state, starts a 10 second timer, and
 * starts a 5 second poll of the product thingName. The timer and the poll each sit in their own
 * disposable set, so cancelChecking can stop both without touching other work in disposables.
 * clearError, navigateToDashboard and navigateBack each replace the current value with a copy
 * built from new arguments. They change nothing if the value is not a CheckingSubscription.
 */
package net.rensatix.platform.viewmodels.lte.subscription;

import androidx.lifecycle.FlowLiveDataConversions;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.rxjava3.kotlin.DisposableKt;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

import app.actions.MultiCaseFunction1;
import app.devices.FenceSaveFactory;
import app.flow.SettingsTabHost;
import kotlinx.coroutines.flow.MutableStateFlow;
import app.rx.TimeoutFallback;
import app.subscription.BooleanTest;
import app.subscription.CheckingSubscription;
import app.subscription.NavigationTarget;
import app.subscription.SubscriptionCheckConsumer;
import app.util3.AppUtilsKt;
import app.util3.CodeHelpers;
import app.util3.FlowExtensions;

import androidx.lifecycle.LiveData;
import ble.lte.commands.ScanResultMapper;

import io.reactivex.rxjava3.core.Observable;

import java.util.concurrent.TimeUnit;

import net.rensatix.platform.viewmodels.PsBaseViewModel;

/** Polls the subscription state every 5 seconds, with a 60 second timeout. */
public final class PsLteSubscriptionCheckingViewModel extends PsBaseViewModel {

    public final FenceSaveFactory lteProductRepository;
    /**
     * Holds only the current timeout timer, so cancelChecking and the next checkSubscription can
     * dispose it without affecting anything else.
     */
    public final CompositeDisposable timerDisposables;
    public final CompositeDisposable checkDisposables;
    /**
     * Starts as CheckingSubscription(false, null); liveState is this same flow seen as LiveData,
     * so every setValue below reaches liveState's observers.
     */
    public final MutableStateFlow state;
    public final LiveData liveState;

    public PsLteSubscriptionCheckingViewModel(FenceSaveFactory lteProductRepository) {
        Intrinsics.checkNotNullParameter(lteProductRepository, "lteProductRepository");
        this.lteProductRepository = lteProductRepository;
        this.timerDisposables = new CompositeDisposable();
        this.checkDisposables = new CompositeDisposable();
        this.state = SettingsTabHost.createStateFlow(new CheckingSubscription(false, null));
        this.liveState = FlowLiveDataConversions.asLiveData(this.state);
    }

    public final void clearError() {
        Object current = state.getValue();
        // A value of any other type is treated like null, and the method then leaves state
        // unchanged.
        if (!(current instanceof CheckingSubscription)) current = null;
        CheckingSubscription cs = (CheckingSubscription) current;
        if (cs == null) return;
        state.setValue(CheckingSubscription.copy(cs, false, null, 1));
    }

    public final void checkSubscription(String thingName) {
        Intrinsics.checkNotNullParameter(thingName, "thingName");
        CheckingSubscription initialState = new CheckingSubscription(false, null);
        // Resetting first drops any error or navigation target left from an earlier check, before
        // new results arrive.
        state.setValue(initialState);

        // Disposes the timer from an earlier call, so repeated calls never leave two timers
        // running.
        timerDisposables.clear();
        Disposable timerDone = FlowExtensions.subscribeWithDefaults(
                CodeHelpers.createTimerObservable(10000L, TimeUnit.MILLISECONDS, "timer(...)"),
                null,
                new MultiCaseFunction1(28, this),
                1);
        DisposableKt.addTo(timerDone, timerDisposables);
        // The timer joins both sets: timerDisposables lets it be cancelled alone, and disposables
        // ties it to the view model's shared set.
        DisposableKt.addTo(timerDone, disposables);

        // The same applies to the poll, so only one polling chain updates state at a time.
        checkDisposables.clear();
        // interval emits its first tick after 5 s, not at once, so ticks arrive at 5, 10, 15 s and
        // so on.
        Observable<Long> intervalFlow = Observable.interval(5000L, TimeUnit.MILLISECONDS);
        Intrinsics.checkNotNullExpressionValue(intervalFlow, "interval(...)");
        // flatMap with maxConcurrency 1 runs one check at a time, and ticks that arrive during a
        // check wait. timeout measures the gap before each item that passed the filter, starting
        // at subscription. If no check passes within 60 s, TimeoutFallback(1) takes over.
        Observable polled = AppUtilsKt.ioToMainObservable(intervalFlow)
                .flatMap(new ScanResultMapper(26, this, thingName), 1)
                .filter(BooleanTest.BOOLEAN_TEST)
                .takeUntil(BooleanTest.BOOLEAN_TEST_ALT)
                .timeout(60000L, TimeUnit.MILLISECONDS, new TimeoutFallback(1));
        Intrinsics.checkNotNullExpressionValue(polled, "timeout(...)");
        // The first consumer receives the stream's items and the second its error.
        Disposable pollSub = AppUtilsKt.ioToMainObservable(polled)
                .subscribe(new SubscriptionCheckConsumer(this, 0),
                        new SubscriptionCheckConsumer(this, 1));
        Intrinsics.checkNotNullExpressionValue(pollSub, "subscribe(...)");
        DisposableKt.addTo(pollSub, checkDisposables);
        DisposableKt.addTo(pollSub, disposables);
    }

    public final void navigateToDashboard() {
        Object current = state.getValue();
        if (!(current instanceof CheckingSubscription)) current = null;
        CheckingSubscription cs = (CheckingSubscription) current;
        if (cs == null) return;
        state.setValue(CheckingSubscription.copy(cs, false, NavigationTarget.OPEN_DASHBOARD, 1));
    }

    /** Leaving the checking screen: the timeout timer and the subscription polling stop. */
    public final void cancelChecking() {
        timerDisposables.clear();
        checkDisposables.clear();
    }

    public final void navigateBack() {
        Object current = state.getValue();
        if (!(current instanceof CheckingSubscription)) current = null;
        CheckingSubscription cs = (CheckingSubscription) current;
        if (cs == null) return;
        state.setValue(CheckingSubscription.copy(cs, false, NavigationTarget.BACK, 1));
    }
}
