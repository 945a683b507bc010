/*
 * Consumer that, given a pair of topics, hands the first topic, the emitter and the stored
 * Disposable to the gateway function. It then subscribes to a Single built from a
 * SurfaceRequestCallback with pairing JSON and the second topic. Results of that Single go to
 * BleResultForwarder instances built with codes 11 and 12, and its subscription joins the model's
 * disposables.
 */
package app.lambdas;

import android.os.Parcelable;

import app.ble.BleResultForwarder;

import app.functional.TriFunction;

import app.mqtt.pairing.PairingRequestJson;

import app.rx.SharedStreams;

import kotlin.jvm.internal.Intrinsics;
import io.reactivex.rxjava3.kotlin.DisposableKt;

import kotlin.Pair;

import camera.SurfaceRequestCallback;

import io.reactivex.rxjava3.disposables.Disposable;

import io.reactivex.rxjava3.functions.Consumer;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.ObservableEmitter;

import net.rensatix.platform.data.models.rensatix.mqtt.PsMqttMessageType;
import net.rensatix.platform.viewmodels.PsBaseViewModel;


public final class TopicSubscribeConsumer implements Consumer {
    public final ObservableEmitter observer;
    public final TriFunction gateway;
    public final Disposable disposable;
    public final PsBaseViewModel model;
    public final PsMqttMessageType mqttType;
    public final Parcelable payload;
    public final String thingName;

    public TopicSubscribeConsumer(ObservableEmitter disposableHolder, TriFunction triFunction, Disposable disposable, PsBaseViewModel psBaseViewModel, PsMqttMessageType psMqttMessageType, Parcelable parcelable, String string) {
        this.observer = disposableHolder;
        this.gateway = triFunction;
        this.disposable = disposable;
        this.model = psBaseViewModel;
        this.mqttType = psMqttMessageType;
        this.payload = parcelable;
        this.thingName = string;
    }

    @Override
    public final void accept(Object object) {
        Pair pair = (Pair)object;
        Intrinsics.checkNotNullParameter(pair, "topics");
        ObservableEmitter observer = this.observer;
        // A disposed emitter stops the whole step, so neither the gateway call nor the request
        // runs.
        if (((ObservableEmitter)observer).isDisposed()) {
            return;
        }
        String publishTopic = (String)pair.getSecond();
        String subscribeTopic = (String)pair.getFirst();
        // The gateway is called before the request Single is created, so whatever it sets up for
        // the first topic comes before the request.
        this.gateway.apply(subscribeTopic, observer, this.disposable);
        PsBaseViewModel psBaseViewModel = this.model;
        psBaseViewModel.getClass();
        // The JSON is built from the stored message type, payload and thing name, the same inputs
        // MqttConnectConsumer uses in its topic-pair branch.
        String payloadJson = PairingRequestJson.buildPairingJson(this.mqttType, this.payload, this.thingName);
        Single source = Single.create(new SurfaceRequestCallback(psBaseViewModel, payloadJson, publishTopic, 10));
        Intrinsics.checkNotNullExpressionValue(source, "create(...)");
        Disposable subscription = source.subscribeOn(SharedStreams.threeSecondStream)
                .subscribe(new BleResultForwarder(observer, 11), new BleResultForwarder(observer, 12));
        Intrinsics.checkNotNullExpressionValue(subscription, "subscribe(...)");
        DisposableKt.addTo(subscription, psBaseViewModel.disposables);
    }
}
