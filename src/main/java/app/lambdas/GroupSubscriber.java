/*
 * Builds a group-scoped stream from the Cognito session. The Observable path wraps a fresh copy of
 * this object as a Single and forwards its value and error to the emitter. The Single path
 * subscribes to getSessionOrFetch and hands the session and group id to SessionTopicConsumer. Both
 * subscriptions run on the io scheduler and are added to the view model's disposables, so
 * disposing that composite stops them independently of the downstream emitter.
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

public final class GroupSubscriber implements SingleOnSubscribe, io.reactivex.rxjava3.core.ObservableOnSubscribe {
    public final PsBaseViewModel model;
    /**
     * Checked non-null in each subscribe, not in the constructor, so a null id fails only when
     * subscribed.
     */
    public final String groupId;

    public GroupSubscriber(PsBaseViewModel psBaseViewModel, String str) {
        this.model = psBaseViewModel;
        this.groupId = str;
    }

    /**
     * Wraps a copy of itself in a single so that the SingleEmitter overload performs the fetch, and forwards
     * its results to this emitter.
     */
    @Override
    public final void subscribe(io.reactivex.rxjava3.core.ObservableEmitter emitter) {
        PsBaseViewModel psBaseViewModel = this.model;
        Intrinsics.checkNotNullParameter(psBaseViewModel, "this$0");
        String str = this.groupId;
        Intrinsics.checkNotNullParameter(str, "$groupId");
        // The copy keeps the same model and group id. With no observeOn, CommandConsumer id 2 and
        // BleResultForwarder id 24 receive results on an io thread.
        Single singleCreate = Single.create(new GroupSubscriber(psBaseViewModel, str));
        Intrinsics.checkNotNullExpressionValue(singleCreate, "create(...)");
        io.reactivex.rxjava3.disposables.Disposable disposableSubscribe = singleCreate.subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io()).subscribe(new CommandConsumer(emitter, psBaseViewModel, 2), new BleResultForwarder(emitter, 24));
        Intrinsics.checkNotNullExpressionValue(disposableSubscribe, "subscribe(...)");
        DisposableKt.addTo(disposableSubscribe, psBaseViewModel.disposables);
    }

    @Override
    public final void subscribe(SingleEmitter emitter) {
        PsBaseViewModel psBaseViewModel = this.model;
        Intrinsics.checkNotNullParameter(psBaseViewModel, "this$0");
        String str = this.groupId;
        Intrinsics.checkNotNullParameter(str, "$groupId");
        // Only forces a non-null check on the companion before the session service is fetched.
        PsApplication.Companion.getClass();
        // The session goes to SessionTopicConsumer together with the group id, which builds the
        // group's topic pair. Errors go to KeyExchangeHandler 7.
        io.reactivex.rxjava3.disposables.Disposable disposableSubscribe = AppServicesKt.getCognitoSession().getSessionOrFetch().subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io()).subscribe(new SessionTopicConsumer(emitter, str), new KeyExchangeHandler(emitter, 7));
        Intrinsics.checkNotNullExpressionValue(disposableSubscribe, "subscribe(...)");
        DisposableKt.addTo(disposableSubscribe, psBaseViewModel.disposables);
    }
}
