/*
 * Turns a raw MQTT message into a lost dog mode update for a flatMap step. The text is decoded
 * with the response class's shared Gson, falling back to a new default Gson if that is null. Only
 * a payload whose meta message type matches the lost-dog-mode-updated value survives. A surviving
 * payload becomes a single-item Flowable, and anything else, including a parse exception, becomes
 * Flowable.never(). Exceptions are also logged and sent to analytics.
 */
package app.devices;

import app.analytics.AnalyticsTracker;
import app.connection2.MqttMessage;
import io.reactivex.rxjava3.functions.Function;
import app.logging.Forest;
import kotlin.jvm.internal.Intrinsics;
import app.util3.CodeHelpers;
import app.util3.CommonUtils;
import com.google.gson.Gson;
import io.reactivex.rxjava3.core.Flowable;
import java.util.Iterator;
import java.util.List;
import net.rensatix.platform.data.models.lte.PsLteMqttLostDogModeResponse;
import net.rensatix.platform.data.models.rensatix.mqtt.PsMqttBaseResponse;
import net.rensatix.platform.data.models.rensatix.mqtt.PsMqttMessageType;

public final class LteLostDogModeParser implements Function {
    public static final LteLostDogModeParser INSTANCE = new LteLostDogModeParser();

    @Override // app.functions.Function
    public final Object apply(Object obj) {
        List messageTypes;
        PsMqttBaseResponse response;
        MqttMessage strMessage = (MqttMessage) obj;
        Intrinsics.checkNotNullParameter(strMessage, "mqttMessage");
        PsMqttMessageType psMqttMessageType = PsMqttMessageType.GPSLTE_LOST_DOG_MODE_UPDATED;
        Gson gson = PsLteMqttLostDogModeResponse.CREATOR.getGson();
        // The filter list holds just one constant. A null list would let every parsed payload
        // through without checking its type.
        if (psMqttMessageType != null) {
            messageTypes = CommonUtils.singletonList2(psMqttMessageType);
        } else {
            messageTypes = null;
        }
        String message = strMessage.message;
        try {
            // When the message is null, Gson returns null and getMeta() below throws, so the catch
            // treats it like malformed JSON.
            PsMqttBaseResponse psMqttBaseResponse = (PsMqttBaseResponse) (gson == null ? new Gson() : gson).fromJson(message, new LteLostDogModeType().getType());
            // Keep the response only if its message type is one of the expected types.
            if (messageTypes != null) {
                Iterator it = messageTypes.iterator();
                while (true) {
                    if (it.hasNext()) {
                        Object next = it.next();
                        if (Intrinsics.areEqual(psMqttBaseResponse.getMeta().getMessageType(), ((PsMqttMessageType) next).getValue())) {
                            // obj now carries the matched type, or null once the iterator is
                            // exhausted, in which case the parsed payload is dropped.
                            obj = next;
                            break;
                        }
                    } else {
                        obj = null;
                        break;
                    }
                }
                if (obj == null) {
                    psMqttBaseResponse = null;
                }
            }
            response = psMqttBaseResponse;
        } catch (Exception e) {
            // Two records go to analytics, a message-bearing wrapper and the raw exception, before
            // the error is logged and the response is set to null.
            AnalyticsTracker.recordException(new Throwable(CodeHelpers.concatWithException("Error parsing the next message: ", message, ", exc: ", e)));
            AnalyticsTracker.recordException(e);
            Forest.INSTANCE.error(e);
            response = null;
        }
        PsLteMqttLostDogModeResponse lostDogModeResponse = (PsLteMqttLostDogModeResponse) response;
        Flowable singleOrError = null;
        if (lostDogModeResponse != null) {
            singleOrError = Flowable.just(lostDogModeResponse);
        }
        if (singleOrError == null) {
            // An empty, never-ending Flowable swallows the bad message without signalling an error
            // to whatever flatMaps over this step.
            singleOrError = Flowable.never();
            Intrinsics.checkNotNullExpressionValue(singleOrError, "never(...)");
        }
        return singleOrError;
    }
}
