/*
 * Supplies two streams for a base view model. The Observable path refreshes products, sends values
 * to CommandConsumer and errors to BleResultForwarder 21. The Single path with id 1 creates an id
 * 2 instance as an inner Single, moves its outcome to the main thread and forwards it through
 * KeyExchangeHandler 5 and 6. Id 2 itself fetches the Cognito session. Each subscription joins the
 * view model's disposables, so disposing that composite stops them.
 */
package app.lambdas;

import app.ble.BleResultForwarder;
import app.ble.KeyExchangeHandler;
import app.di.AppServicesKt;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleEmitter;
import io.reactivex.rxjava3.core.SingleOnSubscribe;

import net.rensatix.platform.application.PsApplication;
import net.rensatix.platform.viewmodels.PsBaseViewModel;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.rxjava3.kotlin.DisposableKt;

/**
 * Acts as two sources. The z_2 overload fetches products and ignores caseId. The SingleEmitter overload
 * picks its job by caseId.
 */
public final class ViewModelSubscriber implements io.reactivex.rxjava3.core.ObservableOnSubscribe, SingleOnSubscribe {
    /**
     * Read only by the SingleEmitter overload. 1 wraps an inner fetch, and 2 or any other value
     * fetches directly.
     */
    public final int caseId;
    public final PsBaseViewModel model;

    public ViewModelSubscriber(PsBaseViewModel psBaseViewModel, int i) {
        this.caseId = i;
        this.model = psBaseViewModel;
    }

    @Override
    public final void subscribe(io.reactivex.rxjava3.core.ObservableEmitter emitter) {
        PsBaseViewModel psBaseViewModel = this.model;
        Intrinsics.checkNotNullParameter(psBaseViewModel, "this$0");
        // Work is subscribed on io.reactivex.rxjava3.schedulers.Schedulers.io() and observed on io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread(). The subscription joins the
        // view model's disposables.
        io.reactivex.rxjava3.disposables.Disposable disposable = PsBaseViewModel.refreshProducts(psBaseViewModel).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io()).observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new CommandConsumer((io.reactivex.rxjava3.core.ObservableEmitter) emitter, psBaseViewModel), new BleResultForwarder(emitter, 21));
        Intrinsics.checkNotNullExpressionValue(disposable, "subscribe(...)");
        DisposableKt.addTo(disposable, psBaseViewModel.disposables);
    }

    @Override
    public final void subscribe(SingleEmitter o) {
        int i = this.caseId;
        PsBaseViewModel psBaseViewModel = this.model;
        switch (i) {
            case 1:
                Intrinsics.checkNotNullParameter(psBaseViewModel, "this$0");
                // The inner instance uses id 2, so the nesting is exactly one level deep. Success
                // reaches the emitter through KeyExchangeHandler 5 and failure through 6.
                Single singleCreate = Single.create(new ViewModelSubscriber(psBaseViewModel, 2));
                Intrinsics.checkNotNullExpressionValue(singleCreate, "create(...)");
                io.reactivex.rxjava3.disposables.Disposable disposable = singleCreate.subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io()).observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new KeyExchangeHandler(o, 5), new KeyExchangeHandler(o, 6));
                Intrinsics.checkNotNullExpressionValue(disposable, "subscribe(...)");
                // Disposing the composite cancels the inner fetch, but the outer emitter o is not
                // signalled by that.
                DisposableKt.addTo(disposable, psBaseViewModel.disposables);
                return;
            default:
                Intrinsics.checkNotNullParameter(psBaseViewModel, "this$0");
                // Only forces a non-null check on the companion before the session service is
                // fetched.
                PsApplication.Companion.getClass();
                // Id 2 and any unlisted id fetch the Cognito session. KeyExchangeHandler 8 turns it
                // into the user's topic and 9 takes failure.
                io.reactivex.rxjava3.disposables.Disposable disposable2 = AppServicesKt.getCognitoSession().getSessionOrFetch().subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io()).observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new KeyExchangeHandler(o, 8), new KeyExchangeHandler(o, 9));
                Intrinsics.checkNotNullExpressionValue(disposable2, "subscribe(...)");
                DisposableKt.addTo(disposable2, psBaseViewModel.disposables);
                return;
        }
    }
}
