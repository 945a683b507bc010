/*
 * RxJava Function that picks an MqttMessenger call by kind: 0 gets the topic subscription for a
 * pair's first element, 1 fetches the session, and any other kind returns isConnected.
 */
package app.devices;

import io.reactivex.rxjava3.functions.Function;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class TopicMessageMapper implements Function {
    public final int kind;
    public final MqttMessenger owner;

    public TopicMessageMapper(MqttMessenger mqttMessageComposer, int i) {
        this.kind = i;
        this.owner = mqttMessageComposer;
    }

    @Override
    public final Object apply(Object object) {
        int i = kind;
        MqttMessenger owner = this.owner;
        switch (i) {
            case 0: {
                Pair topics = (Pair) object;
                Intrinsics.checkNotNullParameter(topics, "topics");
                return owner.getTopicSubscription((String) topics.getFirst());
            }
            case 1: {
                ((Boolean) object).booleanValue();
                return owner.fetchSession();
            }
            default: {
                ((Number) object).longValue();
                return owner.isConnected();
            }
        }
    }
}
