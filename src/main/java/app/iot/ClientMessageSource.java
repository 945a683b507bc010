/*
 * Serves two roles for one IotClient. As the message callback passed to subscribeToTopic, it turns
 * each arrived payload into an MqttMessage on the client's shared psMqttMessage subject. As an
 * ObservableOnSubscribe, it checks the client's configuration and emits a single Unit, the input
 * that steps such as ClientMapper's non-zero kind take. Every topic subscription feeds the same
 * subject, so listeners tell messages apart only by their topic.
 */
package app.iot;

import app.connection2.MqttMessage;
import app.iot.errors.IotStateException;
import io.reactivex.rxjava3.subjects.PublishSubject;
import kotlin.jvm.internal.Intrinsics;
import com.amazonaws.mobileconnectors.iot.AWSIotMqttNewMessageCallback;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import kotlin.Unit;

/**
 * Forwards arrived MQTT messages and checks that the client is configured before connecting.
 */
public final class ClientMessageSource implements AWSIotMqttNewMessageCallback, ObservableOnSubscribe {
    public final IotClient client;

    public ClientMessageSource(IotClient client) {
        this.client = client;
    }

    /**
     * Decodes the payload as UTF-8 and emits it with its topic on the message stream.
     */
    @Override
    public final void onMessageArrived(String topic, byte[] data) {
        Intrinsics.checkNotNullParameter(this.client, "this$0");
        Intrinsics.checkNotNull(data);
        Charset UTF_8 = StandardCharsets.UTF_8;
        Intrinsics.checkNotNullExpressionValue(UTF_8, "UTF_8");
        // Decoding uses UTF-8, the same charset IotClient.publish encodes with; malformed bytes
        // become replacement characters rather than failing.
        String message = new String(data, UTF_8);
        Intrinsics.checkNotNull(topic);
        MqttMessage iotPublish = new MqttMessage(topic, message);
        PublishSubject psMqttMessage = this.client.psMqttMessage;
        if (psMqttMessage == null) {
            Intrinsics.throwUninitializedPropertyAccessException("psMqttMessage");
            throw null;
        }
        // If SubscriptionCallback.onFailure has already errored this subject, the message is
        // dropped.
        psMqttMessage.onNext(iotPublish);
    }

    @Override
    public final void subscribe(ObservableEmitter emitter) {
        Intrinsics.checkNotNullParameter(this.client, "this$0");

        // Checks run in a fixed order, so only the first missing piece is reported: the
        // authenticator as code 0, the credentials provider as 1, then the MQTT options as 5.
        if (this.client.authenticator == null) {
            IotStateException error = new IotStateException(0);
            ((ObservableEmitter) emitter).onError(error);
        } else if (this.client.credentialsProvider == null) {
            IotStateException error = new IotStateException(1);
            ((ObservableEmitter) emitter).onError(error);
        } else if (this.client.mqttOptions == null) {
            IotStateException error = new IotStateException(5);
            ((ObservableEmitter) emitter).onError(error);
        } else {
            Unit unit = Unit.INSTANCE;
            ((ObservableEmitter) emitter).onNext(unit);
        }
    }
}
