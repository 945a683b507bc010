package camera;

import app.iot.IotClient;
import io.reactivex.rxjava3.core.SingleEmitter;
import io.reactivex.rxjava3.core.SingleOnSubscribe;
import io.reactivex.rxjava3.disposables.Disposable;
import net.rensatix.platform.viewmodels.PsBaseViewModel;

/**
 * Publishes a JSON payload on an MQTT topic through the view model's IoT client (kind 10: the
 * pairing and session requests of MqttConnectConsumer and TopicSubscribeConsumer); the subscriber
 * gets the publish result or its error.
 */
public final class SurfaceRequestCallback implements SingleOnSubscribe<Object> {
    public final PsBaseViewModel model;
    public final String payload;
    public final String topic;
    public final int kind;

    public SurfaceRequestCallback(PsBaseViewModel model, String payload, String topic, int kind) {
        this.model = model;
        this.payload = payload;
        this.topic = topic;
        this.kind = kind;
    }

    @Override
    public void subscribe(SingleEmitter<Object> emitter) {
        Disposable disposable = IotClient.publish(model.getMqttRepo().client, payload, topic)
                .subscribe(value -> emitter.onSuccess(value), error -> emitter.onError((Throwable) error));
        emitter.setDisposable(disposable);
    }
}
