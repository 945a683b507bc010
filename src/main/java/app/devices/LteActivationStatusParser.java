/*
 * Parses a raw MQTT message into an activation status update for use as a flatMap step. The JSON
 * is read with the response class's shared Gson, or with a new default Gson if that is null. The
 * result is kept only if its meta message type equals the activation-status-updated value. A match
 * becomes a one-item Flowable. A mismatch or any parse exception becomes Flowable.never(), and
 * parse failures are logged and reported to analytics.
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
import net.rensatix.platform.data.models.lte.PsLteMqttActivationStatusResponse;
import net.rensatix.platform.data.models.rensatix.mqtt.PsMqttBaseResponse;
import net.rensatix.platform.data.models.rensatix.mqtt.PsMqttMessageType;

public final class LteActivationStatusParser implements Function {
    public static final LteActivationStatusParser INSTANCE = new LteActivationStatusParser();

    @Override // app.functions.Function
    public final Object apply(Object obj) {
        List messageTypes;
        PsMqttBaseResponse response;
        MqttMessage strMessage = (MqttMessage) obj;
        Intrinsics.checkNotNullParameter(strMessage, "mqttMessage");
        PsMqttMessageType psMqttMessageType = PsMqttMessageType.GPSLTE_ACTIVATION_STATUS_UPDATED;
        Gson gson = PsLteMqttActivationStatusResponse.Companion.getGson();
        // The accepted types form a one-element list. If that list were null, the type filter
        // would be skipped and every parsed payload would pass.
        if (psMqttMessageType != null) {
            messageTypes = CommonUtils.singletonList2(psMqttMessageType);
        } else {
            messageTypes = null;
        }
        String message = strMessage.message;
        try {
            // A null message makes fromJson return null, so the getMeta() call below then throws.
            // The catch handles that the same way as malformed JSON.
            PsMqttBaseResponse psMqttBaseResponse = (PsMqttBaseResponse) (gson == null ? new Gson() : gson).fromJson(message, new LteActivationStatusTypeToken().getType());
            // Keep the response only if its message type is one of the expected types.
            if (messageTypes != null) {
                Iterator it = messageTypes.iterator();
                while (true) {
                    if (it.hasNext()) {
                        Object next = it.next();
                        if (Intrinsics.areEqual(psMqttBaseResponse.getMeta().getMessageType(), ((PsMqttMessageType) next).getValue())) {
                            // obj is reused to hold the matched type, and it ends up null when the
                            // loop runs out, which discards the payload.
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
            // A wrapper Throwable carrying the raw message is recorded first, then the original
            // exception is recorded and logged, and the parse result becomes null.
            AnalyticsTracker.recordException(new Throwable(CodeHelpers.concatWithException("Error parsing the next message: ", message, ", exc: ", e)));
            AnalyticsTracker.recordException(e);
            Forest.INSTANCE.error(e);
            response = null;
        }
        PsLteMqttActivationStatusResponse activationStatusResponse = (PsLteMqttActivationStatusResponse) response;
        Flowable singleOrError = null;
        if (activationStatusResponse != null) {
            singleOrError = Flowable.just(activationStatusResponse);
        }
        if (singleOrError == null) {
            // Returning never() rather than an error means a bad or foreign message yields no
            // items, without failing a stream that flatMaps over these results.
            singleOrError = Flowable.never();
            Intrinsics.checkNotNullExpressionValue(singleOrError, "never(...)");
        }
        return singleOrError;
    }
}
