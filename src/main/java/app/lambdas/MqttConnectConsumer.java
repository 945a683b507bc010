/*
 * Consumer for a Single-based MQTT pairing flow, in which the constructor's argument order chooses
 * the kind: model first gives kind 0, emitter first gives kind 1. Kind 0 takes a group id and
 * subscribes to a Single created from an MqttSubscription for the stored payload, thing name and
 * message type. Kind 1 takes a topic pair, builds pairing JSON and subscribes to a Single made
 * from a SurfaceRequestCallback with the model, that JSON and the pair's second topic. Both kinds
 * send results to KeyExchangeHandler instances on the same emitter.
 */
package app.lambdas;

import android.os.Parcelable;

import app.ble.KeyExchangeHandler;

import app.mqtt.pairing.PairingRequestJson;

import app.rx.SharedStreams;

import app.scheduler.handler.SchedulerHolder;

import kotlin.jvm.internal.Intrinsics;
import io.reactivex.rxjava3.kotlin.DisposableKt;

import kotlin.Pair;

import camera.SurfaceRequestCallback;

import io.reactivex.rxjava3.disposables.Disposable;

import io.reactivex.rxjava3.functions.Consumer;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleEmitter;

import ble4.MqttSubscription;

import net.rensatix.platform.data.models.rensatix.mqtt.PsMqttMessageType;
import net.rensatix.platform.viewmodels.PsBaseViewModel;


public final class MqttConnectConsumer implements Consumer {
    /**
     * 0 selects the group-id branch; every other value selects the topic-pair branch.
     */
    public final int kind;
    public final SingleEmitter emitter;
    public final PsBaseViewModel model;
    public final PsMqttMessageType mqttType;
    public final Parcelable payload;
    public final String thingName;

    public MqttConnectConsumer(PsBaseViewModel psBaseViewModel, PsMqttMessageType psMqttMessageType, Parcelable parcelable, String string, SingleEmitter singleEmitterAdapter) {
        this.kind = 0;
        this.model = psBaseViewModel;
        this.mqttType = psMqttMessageType;
        this.payload = parcelable;
        this.thingName = string;
        this.emitter = singleEmitterAdapter;
    }

    public MqttConnectConsumer(SingleEmitter singleEmitterAdapter, PsBaseViewModel psBaseViewModel, PsMqttMessageType psMqttMessageType, Parcelable parcelable, String string) {
        this.kind = 1;
        this.emitter = singleEmitterAdapter;
        this.model = psBaseViewModel;
        this.mqttType = psMqttMessageType;
        this.payload = parcelable;
        this.thingName = string;
    }

    @Override
    public final void accept(Object object) {
        PsBaseViewModel psBaseViewModel = this.model;
        SingleEmitter emitter = this.emitter;
        switch (this.kind) {
            case 0: {
                String groupId = (String)object;
                Intrinsics.checkNotNullParameter(groupId, "groupId");
                // getClass() dereferences the model, so a null model fails before the Single is
                // built.
                psBaseViewModel.getClass();
                Single source = Single.create(new MqttSubscription(this.payload, groupId, this.thingName, this.mqttType, psBaseViewModel));
                Intrinsics.checkNotNullExpressionValue(source, "create(...)");
                // Successes go to KeyExchangeHandler code 10 and errors to code 11; observeOn
                // still moves results onto the holder's scheduler even though it is written before
                // subscribeOn.
                Disposable disposable = source.observeOn(SchedulerHolder.getScheduler()).subscribeOn(SharedStreams.threeSecondStream)
                        .subscribe(new KeyExchangeHandler(emitter, 10), new KeyExchangeHandler(emitter, 11));
                Intrinsics.checkNotNullExpressionValue(disposable, "subscribe(...)");
                DisposableKt.addTo(disposable, psBaseViewModel.disposables);
                return;
            }
            default: {
                Pair pair = (Pair)object;
                Intrinsics.checkNotNullParameter(pair, "topics");
                // A disposed emitter ends the step here, so no pairing request is built or
                // subscribed.
                if (emitter.isDisposed()) return;
                // Only the pair's second element is used; the first is ignored.
                String publishTopic = (String)pair.getSecond();
                psBaseViewModel.getClass();
                String payloadJson = PairingRequestJson.buildPairingJson(this.mqttType, this.payload, this.thingName);
                Single source = Single.create(new SurfaceRequestCallback(psBaseViewModel, payloadJson, publishTopic, 10));
                Intrinsics.checkNotNullExpressionValue(source, "create(...)");
                Disposable disposable = source.subscribeOn(SharedStreams.threeSecondStream)
                        .subscribe(new KeyExchangeHandler(emitter, 13), new KeyExchangeHandler(emitter, 14));
                Intrinsics.checkNotNullExpressionValue(disposable, "subscribe(...)");
                DisposableKt.addTo(disposable, psBaseViewModel.disposables);
                return;
            }
        }
    }
}
