/*
 * Turns a raw MQTT message into a stream of OTA progress data. The JSON payload is parsed with
 * Gson and kept only if its meta message type matches OTA_PROGRESS, then its data is emitted as a
 * single item. Unparseable or mismatched messages become Flowable.never(), so a flatMap using this
 * function skips them without ending the outer stream. Parse failures are reported to analytics
 * and the log rather than thrown.
 */
package app.devices;

import java.util.Iterator;
import java.util.List;

import com.google.gson.Gson;

import net.rensatix.platform.data.models.ota.PsMqttOtaProgressResponse;
import net.rensatix.platform.data.models.rensatix.mqtt.PsMqttBaseResponse;
import net.rensatix.platform.data.models.rensatix.mqtt.PsMqttMessageType;

import app.analytics.AnalyticsTracker;
import app.connection2.MqttMessage;
import app.logging.Forest;
import kotlin.jvm.internal.Intrinsics;
import app.util3.CodeHelpers;
import app.util3.CommonUtils;

import io.reactivex.rxjava3.core.Flowable;

import io.reactivex.rxjava3.functions.Function;

public final class MqttOtaProgressParser implements Function {
    public static final MqttOtaProgressParser INSTANCE = new MqttOtaProgressParser();

    @Override
    public final Object apply(Object o) {
        MqttMessage mqttMessage = (MqttMessage) o;
        Intrinsics.checkNotNullParameter(mqttMessage, "mqttMessage");
        String str = mqttMessage.message;
        PsMqttMessageType messageType = PsMqttMessageType.OTA_PROGRESS;
        Flowable flowable = null;
        List acceptedTypes;
        if (messageType == null) {
            acceptedTypes = null;
        } else {
            acceptedTypes = CommonUtils.listOfSingle(messageType);
        }
        PsMqttBaseResponse baseResponse;
        try {
            // The type token carries the full generic response type, so Gson builds a
            // PsMqttOtaProgressResponse rather than a raw map.
            Object parsed = new Gson().fromJson(str, new OtaProgressTypeToken().getType());
            PsMqttBaseResponse candidate = (PsMqttBaseResponse) parsed;
            if (acceptedTypes != null) {
                Iterator iterator = ((Iterable) acceptedTypes).iterator();
                Object match;
                PsMqttMessageType nextType;
                // Walks the accepted types until one has a value equal to the message's meta type,
                // and leaves match null when the iterator runs out. For example, a message whose
                // meta type differs from the value of OTA_PROGRESS ends with match null and is
                // dropped.
                do {
                    if (!iterator.hasNext()) {
                        match = null;
                        break;
                    }
                    match = iterator.next();
                    nextType = (PsMqttMessageType) match;
                } while (!Intrinsics.areEqual(candidate.getMeta().getMessageType(), nextType.getValue()));
                // Drop messages whose type is not accepted.
                if (match == null) {
                    parsed = null;
                }
            }
            baseResponse = (PsMqttBaseResponse) parsed;
        } catch (Exception e) {
            AnalyticsTracker.recordException(new Throwable(CodeHelpers.concatWithException("Error parsing the next message: ", str, ", exc: ", e)));
            AnalyticsTracker.recordException(e);
            Forest.broadcaster.d(e);
            baseResponse = null;
        }
        PsMqttOtaProgressResponse psMqttOtaProgressResponse = (PsMqttOtaProgressResponse) baseResponse;
        if (psMqttOtaProgressResponse != null) {
            flowable = Flowable.just(psMqttOtaProgressResponse.getData());
        }
        if (flowable == null) {
            // never() emits nothing and never completes or errors, so the message is skipped
            // without disturbing the stream.
            flowable = Flowable.never();
            Intrinsics.checkNotNullExpressionValue(flowable, "never(...)");
        }
        return flowable;
    }
}
