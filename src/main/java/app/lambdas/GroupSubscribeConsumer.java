/*
 * Consumer that, given a group id, builds an Observable from a ReProvisioningStep1Companion. The
 * companion is fed the stored payload, start time, thing name, message type and model, plus a
 * SubscribeLambda tied to the same emitter and model. The source is subscribed on the shared
 * three-second stream and observed on the holder's scheduler. Items and errors go to
 * BleResultForwarder instances built with codes 17 and 18, and the subscription is tracked in the
 * model's disposables.
 */
package app.lambdas;

import android.os.Parcelable;

import app.ble.BleResultForwarder;

import app.rx.SharedStreams;

import app.scheduler.handler.SchedulerHolder;

import kotlin.jvm.internal.Intrinsics;
import io.reactivex.rxjava3.kotlin.DisposableKt;

import io.reactivex.rxjava3.disposables.Disposable;

import io.reactivex.rxjava3.functions.Consumer;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;

import net.rensatix.platform.data.models.rensatix.mqtt.PsMqttMessageType;
import net.rensatix.platform.viewmodels.PsBaseViewModel;


import provisioning.ReProvisioningStep1Companion;

public final class GroupSubscribeConsumer implements Consumer {
    public final PsBaseViewModel model;
    public final PsMqttMessageType type;
    public final Parcelable payload;
    public final String thingName;
    /**
     * A boxed Long, passed to the companion unchanged.
     */
    public final Long startTime;
    public final ObservableEmitter observer;

    public GroupSubscribeConsumer(PsBaseViewModel psBaseViewModel, PsMqttMessageType psMqttMessageType, Parcelable parcelable, String string, Long l, ObservableEmitter disposableHolder) {
        this.model = psBaseViewModel;
        this.type = psMqttMessageType;
        this.payload = parcelable;
        this.thingName = string;
        this.startTime = l;
        this.observer = disposableHolder;
    }

    @Override
    public final void accept(Object object) {
        String groupId = (String)object;
        Intrinsics.checkNotNullParameter(groupId, "groupId");
        ObservableEmitter observer = this.observer;
        PsBaseViewModel psBaseViewModel = this.model;
        SubscribeLambda dashboardReconnectFragment = new SubscribeLambda(observer, psBaseViewModel);
        // getClass() dereferences the model, so a null model fails before the Observable is
        // created.
        psBaseViewModel.getClass();
        Observable source = Observable.create(new ReProvisioningStep1Companion(this.payload, this.startTime, groupId, this.thingName, dashboardReconnectFragment, this.type, psBaseViewModel));
        Intrinsics.checkNotNullExpressionValue(source, "create(...)");
        // Both results of this subscription go through the same emitter that the SubscribeLambda
        // received.
        Disposable subscription = source.subscribeOn(SharedStreams.threeSecondStream).observeOn(SchedulerHolder.getScheduler())
                .subscribe(new BleResultForwarder(observer, 17), new BleResultForwarder(observer, 18));
        Intrinsics.checkNotNullExpressionValue(subscription, "subscribe(...)");
        DisposableKt.addTo(subscription, psBaseViewModel.disposables);
    }
}
