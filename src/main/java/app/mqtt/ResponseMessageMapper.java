package app.mqtt;

import app.devices.MqttMessenger;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.functions.Function;
import kotlin.Pair;
import kotlin.jvm.functions.Function1;

/**
 * kind 8 (MqttMessageSender): once a request is sent, the replies on the user's topic (the first of
 * the session's topic pair), each turned by onResponse into the stream of the replies it accepts.
 * pendingId, the request id, is null for these requests.
 */
public final class ResponseMessageMapper implements Function<Object, ObservableSource<?>> {
    public final MqttMessenger messenger;
    public final Function1 onResponse;
    public final Long pendingId;
    public final int kind;

    public ResponseMessageMapper(MqttMessenger messenger, Function1 onResponse, Long pendingId, int kind) {
        this.messenger = messenger;
        this.onResponse = onResponse;
        this.pendingId = pendingId;
        this.kind = kind;
    }

    @Override
    public ObservableSource<?> apply(Object topics) {
        Observable messages = messenger.getTopicSubscription((String) ((Pair) topics).getFirst());
        return messages.flatMap(message -> (ObservableSource) onResponse.invoke(message));
    }
}
