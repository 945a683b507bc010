/*
 * Resets account-bound state as a coroutine body whose invokeSuspend contains no suspension point.
 * It removes four tutorial correction preferences and disconnects any current BLE connection. It
 * then replaces two single-shot requests whose disposables the view model keeps, and finally
 * clears the view model's MQTT repository. invoke builds a fresh instance through create and runs
 * it to completion on the caller's thread. Only the two singles subscribe on the io scheduler.
 */
package app.lambdas;

import android.content.SharedPreferences;

import app.auth.flow.AuthResultConsumer;
import app.coroutines.ContinuationArityN;
import continuations.CoroutineState;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import ble.callback.BleConnection;
import blestate.BleConnectionHolder;
import app.dispatch.CallbackDispatcher;
import app.prefs.AppPreferences;
import app.util3.PlatformUtils;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.Scheduler;

import net.rensatix.platform.viewmodels.PsAccountViewModel;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.rxjava3.kotlin.DisposableKt;

public final class ClearPreferencesCoroutine extends ContinuationArityN implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final PsAccountViewModel model;

    public ClearPreferencesCoroutine(PsAccountViewModel psAccountViewModel, Continuation continuation) {
        // Arity 2 matches the two Function2 arguments: the scope and the continuation.
        super(2, continuation);
        this.model = psAccountViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // create carries over only the model, so each invoke runs on a new instance bound to the
        // given continuation. The scope is cast but not kept.
        ClearPreferencesCoroutine coroutine = (ClearPreferencesCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ClearPreferencesCoroutine(this.model, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineState coroutineState = CoroutineState.COROUTINE_SUSPENDED;
        PlatformUtils.throwOnFailure(result);
        PsAccountViewModel psAccountViewModel = this.model;
        psAccountViewModel.getClass();
        // apply() commits the four removals in memory at once and writes them to disk in the
        // background; nothing here waits for that write.
        SharedPreferences.Editor editorEdit = AppPreferences.sharedPreferences.edit();
        Intrinsics.checkNotNull(editorEdit);
        editorEdit.remove("PREF_SDT_TUTORIAL_CORRECTION_TYPE_STATIC");
        editorEdit.remove("PREF_SDT_TUTORIAL_CORRECTION_TYPE_TONE");
        editorEdit.remove("PREF_SDT_TUTORIAL_CORRECTION_TYPE_VIBRATE");
        editorEdit.remove("PREF_SDT_TUTORIAL_CORRECTION_TYPE_STATIC_LEVEL");
        editorEdit.apply();
        // A null connection in the holder skips the disconnect.
        BleConnection bleConnection = BleConnectionHolder.INSTANCE.connection;
        if (bleConnection != null) {
            bleConnection.disconnect(ActPetEditCompanion.INSTANCE);
        }
        // The old requests are disposed before a new one is stored in secondDisposable, so a
        // request from before the reset cannot deliver into the view model afterwards.
        io.reactivex.rxjava3.disposables.Disposable disposable = psAccountViewModel.firstDisposable;
        if (disposable != null) {
            disposable.dispose();
        }
        io.reactivex.rxjava3.disposables.Disposable disposable2 = psAccountViewModel.secondDisposable;
        if (disposable2 != null) {
            disposable2.dispose();
        }
        // CallbackDispatcher 6 drives the single, and AuthResultConsumer ids 3 and 4 take its
        // success and error. With no observeOn, both consumers run on an io thread.
        Single singlesCreate = Single.create(new CallbackDispatcher(6));
        Intrinsics.checkNotNullExpressionValue(singlesCreate, "create(...)");
        Scheduler scheduler = io.reactivex.rxjava3.schedulers.Schedulers.io();
        io.reactivex.rxjava3.disposables.Disposable disposable3 = singlesCreate.subscribeOn(scheduler).subscribe(new AuthResultConsumer(psAccountViewModel, 3), new AuthResultConsumer(psAccountViewModel, 4));
        // Kept both on the view model and in its composite, so the next reset can dispose it
        // alone, or disposing the composite stops it.
        psAccountViewModel.secondDisposable = disposable3;
        Intrinsics.checkNotNull(disposable3);
        io.reactivex.rxjava3.disposables.CompositeDisposable disposables = psAccountViewModel.disposables;
        DisposableKt.addTo(disposable3, disposables);
        io.reactivex.rxjava3.disposables.Disposable disposable4 = psAccountViewModel.firstDisposable;
        if (disposable4 != null) {
            disposable4.dispose();
        }
        io.reactivex.rxjava3.disposables.Disposable disposable5 = psAccountViewModel.thirdDisposable;
        if (disposable5 != null) {
            disposable5.dispose();
        }
        // Same pattern with CallbackDispatcher 7 and AuthResultConsumer ids 1 and 2, reusing the
        // io scheduler fetched above and storing the result in thirdDisposable.
        Single singlesCreate2 = Single.create(new CallbackDispatcher(7));
        Intrinsics.checkNotNullExpressionValue(singlesCreate2, "create(...)");
        io.reactivex.rxjava3.disposables.Disposable disposable6 = singlesCreate2.subscribeOn(scheduler).subscribe(new AuthResultConsumer(psAccountViewModel, 1), new AuthResultConsumer(psAccountViewModel, 2));
        psAccountViewModel.thirdDisposable = disposable6;
        Intrinsics.checkNotNull(disposable6);
        DisposableKt.addTo(disposable6, disposables);
        // Runs last, after both requests have been started.
        psAccountViewModel.getMqttRepo().clear();
        return kotlin.Unit.INSTANCE;
    }
}
