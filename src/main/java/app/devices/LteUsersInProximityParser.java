/*
 * Parses a raw MQTT message into a users-in-proximity update for a flatMap step. Decoding uses the
 * response class's shared Gson, or a fresh default Gson when that is null. The parsed payload is
 * kept only when its meta message type equals the proximity BLE response value. A kept payload
 * becomes a one-item Flowable. A type mismatch or a parse exception yields Flowable.never(), and
 * exceptions are additionally logged and reported to analytics.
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
import net.rensatix.platform.data.models.lte.PsLteMqttUsersInProximityResponse;
import net.rensatix.platform.data.models.rensatix.mqtt.PsMqttBaseResponse;
import net.rensatix.platform.data.models.rensatix.mqtt.PsMqttMessageType;

public final class LteUsersInProximityParser implements Function {
    public static final LteUsersInProximityParser INSTANCE = new LteUsersInProximityParser();

    @Override // app.functions.Function
    public final Object apply(Object obj) {
        List messageTypes;
        PsMqttBaseResponse response;
        MqttMessage strMessage = (MqttMessage) obj;
        Intrinsics.checkNotNullParameter(strMessage, "mqttMessage");
        PsMqttMessageType psMqttMessageType = PsMqttMessageType.GPSLTE_PROXIMITY_BLE_RESPONSE;
        Gson gson = PsLteMqttUsersInProximityResponse.Companion.getGson();
        // Only the single proximity response type is accepted here. A null list would disable the
        // type check so that any parsed payload passes.
        if (psMqttMessageType != null) {
            messageTypes = CommonUtils.singletonList2(psMqttMessageType);
        } else {
            messageTypes = null;
        }
        String message = strMessage.message;
        try {
            // Gson returns null for a null message, so the getMeta() call below throws and the
            // failure is handled by the catch.
            PsMqttBaseResponse psMqttBaseResponse = (PsMqttBaseResponse) (gson == null ? new Gson() : gson).fromJson(message, new LteUsersInProximityType().getType());
            // Keep the response only if its message type is one of the expected types.
            if (messageTypes != null) {
                Iterator it = messageTypes.iterator();
                while (true) {
                    if (it.hasNext()) {
                        Object next = it.next();
                        if (Intrinsics.areEqual(psMqttBaseResponse.getMeta().getMessageType(), ((PsMqttMessageType) next).getValue())) {
                            // obj is overwritten with the matching type, or set to null when no
                            // type matches, and a null value then clears the payload.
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
            // The wrapper Throwable carries the raw message text for analytics, and the original
            // exception is recorded and logged as well. The result then falls back to null.
            AnalyticsTracker.recordException(new Throwable(CodeHelpers.concatWithException("Error parsing the next message: ", message, ", exc: ", e)));
            AnalyticsTracker.recordException(e);
            Forest.INSTANCE.error(e);
            response = null;
        }
        PsLteMqttUsersInProximityResponse usersInProximityResponse = (PsLteMqttUsersInProximityResponse) response;
        Flowable singleOrError = null;
        if (usersInProximityResponse != null) {
            singleOrError = Flowable.just(usersInProximityResponse);
        }
        if (singleOrError == null) {
            // Producing never() instead of an error keeps an unusable message from terminating a
            // stream that flatMaps over these results. The message simply yields no item.
            singleOrError = Flowable.never();
            Intrinsics.checkNotNullExpressionValue(singleOrError, "never(...)");
        }
        return singleOrError;
    }
}
