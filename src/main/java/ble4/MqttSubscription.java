/*
 * Supplies the subscribe logic for Single.create and Observable.create; each constructor sets a
 * kind and packs its arguments into five shared fields whose meaning depends on that kind. The
 * Single path reads the fields in the second constructor's layout and subscribes a GroupSubscriber
 * Single on the io scheduler. It routes that Single's success to MqttConnectConsumer and its error
 * to KeyExchangeHandler. The Observable path runs a caller's source through TopicResolver for kind
 * 0, and for any other kind it refreshes the view model's products and passes each result to
 * GroupSubscribeConsumer. Each of these helper objects is given the emitter.
 */
package ble4;

import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;
import io.reactivex.rxjava3.kotlin.DisposableKt;

import app.dispatch2.DispatchConsumer;

import app.auth2.ResultDispatcher;

import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.core.SingleEmitter;
import io.reactivex.rxjava3.core.SingleOnSubscribe;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;

import app.ble.TopicResolver;
import app.ble.KeyExchangeHandler;
import app.ble.BleResultForwarder;

import net.rensatix.platform.data.models.rensatix.mqtt.PsMqttMessageType;
import net.rensatix.platform.viewmodels.PsBaseViewModel;

import app.lambdas.MqttConnectConsumer;
import app.lambdas.GroupSubscribeConsumer;
import app.lambdas.GroupSubscriber;

// The kind selects which of the captured values each subscribe uses
public final class MqttSubscription implements ObservableOnSubscribe, SingleOnSubscribe {
    /**
     * 0 for a source with callbacks, 1 for a view model with a Long extra, 2 for a view model with
     * a group id.
     */
    public final int kind;
    public final Object context;

    /**
     * Holds the trace id for kinds 0 and 1 but the group id for kind 2.
     */
    public final String traceId;

    /**
     * For kind 0 this holds the subscribe callback, and data below holds the result callback.
     */
    public final Object messageType;
    public final Object data;
    /**
     * A Long for kind 1, the trace id string for kind 2 and the next-item Function0 for kind 0.
     */
    public final Object extra;

    public MqttSubscription(PsBaseViewModel model, PsMqttMessageType messageType, Parcelable data, String traceId, Long extra) {
        this.kind = 1;
        this.context = model;
        this.messageType = messageType;
        this.data = data;
        this.traceId = traceId;
        this.extra = extra;
    }

    /**
     * Arguments are stored crosswise: groupId goes into traceId and traceId into extra, which is
     * where the Single subscribe reads them back.
     */
    public MqttSubscription(Parcelable data, String groupId, String traceId, PsMqttMessageType messageType, PsBaseViewModel model) {
        this.kind = 2;
        this.context = model;
        this.traceId = groupId;
        this.messageType = messageType;
        this.data = data;
        this.extra = traceId;
    }

    public MqttSubscription(Observable source, String traceId, kotlin.jvm.functions.Function0 nextCallback, kotlin.jvm.functions.Function1 subscribeCallback, kotlin.jvm.functions.Function1 resultCallback) {
        this.kind = 0;
        this.context = source;
        this.messageType = subscribeCallback;
        this.traceId = traceId;
        this.extra = nextCallback;
        this.data = resultCallback;
    }

    @Override
    public final void subscribe(SingleEmitter singleObserver) {
        PsBaseViewModel pest = (PsBaseViewModel) this.context;
        PsMqttMessageType pesp = (PsMqttMessageType) this.messageType;
        Parcelable pspc = (Parcelable) this.data;
        String privateKey = (String) this.extra;
        Intrinsics.checkNotNullParameter(pest, "this$0");
        String proKey = this.traceId;
        Intrinsics.checkNotNullParameter(proKey, "$groupId");
        Intrinsics.checkNotNullParameter(pesp, "$messageType");
        Intrinsics.checkNotNullParameter(pspc, "$data");
        Intrinsics.checkNotNullParameter(privateKey, "$traceId");
        // The group id and view model feed GroupSubscriber, while message type, data and trace id
        // wait in MqttConnectConsumer for its success value.
        Single oeservable = Single.create(new GroupSubscriber(pest, proKey));
        Intrinsics.checkNotNullExpressionValue(oeservable, "create(...)");
        // Work starts on io.reactivex.rxjava3.schedulers.Schedulers.io(). The disposable is handed to pest.disposables together with the
        // view model's other subscriptions.
        io.reactivex.rxjava3.disposables.Disposable disposable = oeservable.subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io()).subscribe(new MqttConnectConsumer(singleObserver, pest, pesp, pspc, privateKey), new KeyExchangeHandler(singleObserver, 15));
        Intrinsics.checkNotNullExpressionValue(disposable, "subscribe(...)");
        DisposableKt.addTo(disposable, pest.disposables);
    }

    @Override
    public final void subscribe(ObservableEmitter singleObserver) {
        int i = this.kind;
        String id = this.traceId;
        Object extraValue = this.extra;
        Object dataValue = this.data;
        Object typeValue = this.messageType;
        Object contextValue = this.context;
        switch (i) {
            case 0: {
                Observable source = (Observable) contextValue;
                kotlin.jvm.functions.Function1 subscribeCallback = (kotlin.jvm.functions.Function1) typeValue;
                kotlin.jvm.functions.Function1 resultCallback = (kotlin.jvm.functions.Function1) dataValue;
                // A fresh list is made on each subscribe and given to ResultDispatcher alone.
                ArrayList emptyList = new ArrayList();
                // Order matters here. DispatchConsumer 5 fires on subscription with
                // subscribeCallback, and TopicResolver resolves each source item. DispatchConsumer
                // 6 then fires with nextCallback for each resolved item, and IdentityMapper
                // flattens the inner Observables before ResultDispatcher sees their items.
                // subscribeOn moves the whole chain to the io scheduler.
                source.doOnSubscribe(new DispatchConsumer(5, singleObserver, subscribeCallback))
                        .flatMap(new TopicResolver(id, 1))
                        .doOnNext(new DispatchConsumer(6, singleObserver, (kotlin.jvm.functions.Function0) extraValue))
                        .flatMap(IdentityMapper.INSTANCE).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                        .subscribe(new ResultDispatcher(singleObserver, resultCallback, emptyList, 1), new BleResultForwarder(singleObserver, 5));
                return;
            }
            // Any kind other than 0 lands here and expects extra to be a Long. Work is subscribed
            // on io.reactivex.rxjava3.schedulers.Schedulers.io() and observed on io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread().
            default: {
                PsBaseViewModel pest = (PsBaseViewModel) contextValue;
                PsMqttMessageType pesp = (PsMqttMessageType) typeValue;
                Parcelable pspc = (Parcelable) dataValue;
                Long privateKey = (Long) extraValue;
                Intrinsics.checkNotNullParameter(pest, "this$0");
                Intrinsics.checkNotNullParameter(pesp, "$messageType");
                Intrinsics.checkNotNullParameter(pspc, "$data");
                Intrinsics.checkNotNullParameter(id, "$traceId");
                // Each refresh result goes to GroupSubscribeConsumer together with the message
                // type, data, trace id, Long extra and emitter; errors go to BleResultForwarder.
                io.reactivex.rxjava3.disposables.Disposable disposable = PsBaseViewModel.refreshProducts(pest).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io()).observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(new GroupSubscribeConsumer(pest, pesp, pspc, id, privateKey, (io.reactivex.rxjava3.core.ObservableEmitter) singleObserver), new BleResultForwarder(singleObserver, 19));
                Intrinsics.checkNotNullExpressionValue(disposable, "subscribe(...)");
                DisposableKt.addTo(disposable, pest.disposables);
                return;
            }
        }
    }
}
