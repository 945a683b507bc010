package provisioning;

import android.os.Parcelable;

import app.functional.TriFunction;
import app.lambdas.GroupSubscriber;
import app.lambdas.SubscribeLambda;
import app.lambdas.TopicSubscribeConsumer;
import app.rx.SharedStreams;

import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.Disposable;

import net.rensatix.platform.data.models.rensatix.mqtt.PsMqttMessageType;
import net.rensatix.platform.viewmodels.PsBaseViewModel;

/**
 * The request source of PsBaseViewModel.createMqttStream (MqttSubscription kind 1) for one group id:
 * GroupSubscriber builds the group's (reply, request) topic pair from the Cognito session, then
 * TopicSubscribeConsumer has the gateway (SubscribeLambda) listen for the reply before it publishes
 * the request; replies and the publish result reach the emitter. startTime is kept as given
 * (createMqttStream passes null); the reply wait the gateway disposes is an empty one.
 */
public final class ReProvisioningStep1Companion implements ObservableOnSubscribe<Object> {
    public final Parcelable payload;
    public final Long startTime;
    public final String groupId;
    public final String traceId;
    public final SubscribeLambda gateway;
    public final PsMqttMessageType type;
    public final PsBaseViewModel model;

    public ReProvisioningStep1Companion(Parcelable payload, Long startTime, String groupId, String traceId,
            SubscribeLambda gateway, PsMqttMessageType type, PsBaseViewModel model) {
        this.payload = payload;
        this.startTime = startTime;
        this.groupId = groupId;
        this.traceId = traceId;
        this.gateway = gateway;
        this.type = type;
        this.model = model;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void subscribe(ObservableEmitter<Object> emitter) {
        TriFunction listen = (topic, replyEmitter, replyWait) -> {
            gateway.invoke((String) topic, (ObservableEmitter<Object>) replyEmitter, (Disposable) replyWait);
            return kotlin.Unit.INSTANCE;
        };
        Disposable subscription = Single.create(new GroupSubscriber(model, groupId))
                .subscribeOn(SharedStreams.threeSecondStream)
                .subscribe(new TopicSubscribeConsumer(emitter, listen, Disposable.empty(), model, type, payload, traceId),
                        error -> emitter.tryOnError((Throwable) error));
        model.disposables.add(subscription);
    }
}
