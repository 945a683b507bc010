/*
 * RxJava Function that, for each groupId it receives, sends one MQTT message of the stored type
 * and data under a new random id. It returns an Observable of the mapped responses.
 */
package app.devices;

import android.os.Parcelable;

import java.util.UUID;

import net.rensatix.platform.data.models.rensatix.mqtt.PsMqttMessageType;
import kotlin.jvm.functions.Function1;
import io.reactivex.rxjava3.functions.Function;
import app.mqtt.ResponseMessageMapper;
import io.reactivex.rxjava3.core.Observable;
import kotlin.jvm.internal.Intrinsics;

public final class MqttMessageSender implements Function {
    public final MqttMessenger owner;
    public final PsMqttMessageType messageType;
    public final Parcelable data;
    public final Function1 onResponse;
    /**
     * Always null here, because the only constructor sets it so; it reaches ResponseMessageMapper
     * unchanged.
     */
    public final Long pendingId;

    public MqttMessageSender(MqttMessenger mqttMessenger, PsMqttMessageType psMqttMessageType, Parcelable parcelable, Function1 function1) {
        this.owner = mqttMessenger;
        this.messageType = psMqttMessageType;
        this.data = parcelable;
        this.onResponse = function1;
        this.pendingId = null;
    }

    @Override
    public final Object apply(Object groupId) {
        // groupId is only null-checked; the message built below does not use it.
        Intrinsics.checkNotNullParameter((String) groupId, "groupId");
        // A fresh UUID on every apply call, so each send carries its own id.
        String string = UUID.randomUUID().toString();
        Intrinsics.checkNotNullExpressionValue(string, "toString(...)");
        MqttMessenger mqttMessageComposer = this.owner;
        PsMqttMessageType messageType = this.messageType;
        Intrinsics.checkNotNullParameter(messageType, "messageType");
        Parcelable data = this.data;
        Intrinsics.checkNotNullParameter(data, "data");
        Function1 onResponse = this.onResponse;
        Intrinsics.checkNotNullParameter(onResponse, "onGetResponseMessage");
        // The chain sends with that id and passes the send result through BOOLEAN_OR_ERROR. It
        // then fetches the session via TopicMessageMapper kind 1 and finally maps responses with
        // onResponse through ResponseMessageMapper kind 8.
        Observable groupIdFlow = mqttMessageComposer.sendWithId(messageType, data, string)
                .flatMapObservable(ResponseMapper3.BOOLEAN_OR_ERROR)
                .flatMapSingle(new TopicMessageMapper(mqttMessageComposer, 1))
                .flatMap(new ResponseMessageMapper(mqttMessageComposer, onResponse, this.pendingId, 8));
        Intrinsics.checkNotNullExpressionValue(groupIdFlow, "flatMap(...)");
        return groupIdFlow;
    }
}
