/*
 * Receives the result of one subscribeToTopic call made by IotClient.subscribe and is bound to
 * that call's client and topic. A failure is logged and, when a Throwable is given, ends the
 * client's shared message subject with that error for all its listeners. A success records the
 * topic in the client's subscribedTopics set.
 */
package app.iot;

import app.logging.Forest;
import io.reactivex.rxjava3.subjects.PublishSubject;
import kotlin.jvm.internal.Intrinsics;
import com.amazonaws.mobileconnectors.iot.AWSIotMqttSubscriptionStatusCallback;
import java.util.HashSet;

/**
 * Records subscribed topics and forwards subscription failures to the message stream.
 */
public final class SubscriptionCallback implements AWSIotMqttSubscriptionStatusCallback {
    public final IotClient client;
    public final String topic;

    public SubscriptionCallback(IotClient iotClient, String str) {
        super();
        this.client = iotClient;
        this.topic = str;
    }

    @Override
    public final void onFailure(Throwable throwable) {
        Forest.broadcaster.d(throwable);
        // A null failure is only logged, and the message stream stays open.
        if (throwable != null) {
            PublishSubject psMqttMessage = this.client.psMqttMessage;
            if (psMqttMessage == null) {
                Intrinsics.throwUninitializedPropertyAccessException("psMqttMessage");
                throw null;
            }
            psMqttMessage.onError(throwable);
        }
    }

    @Override
    public final void onSuccess() {
        HashSet hashSet = this.client.subscribedTopics;
        String str = this.topic;
        if (!hashSet.contains(str)) {
            this.client.subscribedTopics.add(str);
        }
    }
}
