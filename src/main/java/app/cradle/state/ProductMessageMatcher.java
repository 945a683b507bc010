/*
 * Turns one raw MQTT message into an Observable that emits either the parsed product response or
 * nothing. The JSON is parsed with Gson through MqttProductResponseType. The result is kept only
 * when its meta message type equals the value of PROVISIONING_COMPLETE, and then only when its
 * product type matches one of the configured productTypes, ignoring case. A parse failure is
 * reported to analytics and the log and gives an empty Observable instead of an error. A flatMap
 * using this matcher therefore never fails because of a single bad message.
 */
package app.cradle.state;

import app.analytics.AnalyticsTracker;
import app.connection2.MqttMessage;
import app.logging.Forest;
import io.reactivex.rxjava3.functions.Function;
import kotlin.jvm.internal.Intrinsics;
import app.util3.CodeHelpers;
import app.util3.CommonUtils;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import net.rensatix.platform.data.models.PsProductType;
import net.rensatix.platform.data.models.rensatix.mqtt.PsMqttBaseResponse;
import net.rensatix.platform.data.models.rensatix.mqtt.PsMqttMessageType;
import net.rensatix.platform.data.models.rensatix.mqtt.PsMqttResponseProduct;

public final class ProductMessageMatcher implements Function {
    /**
     * Product types a message must match. An empty list matches nothing, so every message is then
     * dropped.
     */
    public final List productTypes;

    public ProductMessageMatcher(List list) {
        this.productTypes = list;
    }

    @Override
    public final Object apply(Object obj) {
        MqttMessage mqttMessage = (MqttMessage) obj;
        Intrinsics.checkNotNullParameter(mqttMessage, "mqttMessage");
        String messageJson = mqttMessage.message;
        PsMqttMessageType expectedType = PsMqttMessageType.PROVISIONING_COMPLETE;
        io.reactivex.rxjava3.core.Observable observable = null;
        List expectedTypes;
        if (expectedType == null) {
            expectedTypes = null;
        } else {
            expectedTypes = CommonUtils.singletonList2(expectedType);
        }
        PsMqttBaseResponse psMqttBaseResponse;
        try {
            // Malformed JSON or a failed cast throws here and is caught below, which turns it into
            // a dropped message.
            Object parsed = new com.google.gson.Gson().fromJson(messageJson, new MqttProductResponseType().getType());
            PsMqttBaseResponse candidate = (PsMqttBaseResponse) parsed;
            if (expectedTypes != null) {
                Iterator it = expectedTypes.iterator();
                Object match;
                PsMqttMessageType messageType;
                // Scans the expected types for one whose value equals the message's meta type.
                // When none does, match stays null and the parsed response is discarded as if it
                // had not arrived.
                do {
                    if (!it.hasNext()) {
                        match = null;
                        break;
                    }
                    match = it.next();
                    messageType = (PsMqttMessageType) match;
                } while (!Intrinsics.areEqual(candidate.getMeta().getMessageType(), messageType.getValue()));
                if (match == null) {
                    parsed = null;
                }
            }
            psMqttBaseResponse = (PsMqttBaseResponse) parsed;
        } catch (Exception e) {
            // Records a wrapper that names the raw message text, then the original exception, so
            // analytics receives both the payload and the real stack trace.
            AnalyticsTracker.recordException(new Throwable(CodeHelpers.concatWithException("Error parsing the next message: ", messageJson, ", exc: ", e)));
            AnalyticsTracker.recordException(e);
            Forest.broadcaster.log(e);
            psMqttBaseResponse = null;
        }
        PsMqttResponseProduct psMqttResponseProduct = (PsMqttResponseProduct) psMqttBaseResponse;
        if (psMqttResponseProduct != null) {
            Iterable iterable = this.productTypes;
            boolean matches = false;
            if (!(iterable instanceof Collection) || !((Collection) iterable).isEmpty()) {
                Iterator it2 = iterable.iterator();
                // Locale.ROOT keeps the upper-casing independent of the device locale, so the same
                // identifier compares equal on every device whatever its language setting.
                Locale locale = Locale.ROOT;
                while (it2.hasNext()) {
                    PsProductType psProductType = (PsProductType) it2.next();
                    String upperCase = psProductType.getProductIdentifier().toUpperCase(locale);
                    Intrinsics.checkNotNullExpressionValue(upperCase, "toUpperCase(...)");
                    String upperCase2 = psMqttResponseProduct.getData().getProductType().toUpperCase(locale);
                    Intrinsics.checkNotNullExpressionValue(upperCase2, "toUpperCase(...)");
                    if (Intrinsics.areEqual(upperCase, upperCase2)) {
                        matches = true;
                        break;
                    }
                }
            }
            if (!matches) {
                psMqttResponseProduct = null;
            }
            if (psMqttResponseProduct != null) {
                observable = io.reactivex.rxjava3.core.Observable.just(psMqttResponseProduct);
            }
        }
        // Reached for an unparseable message, a message of the wrong type or a product type
        // outside the list; each gives an empty Observable.
        if (observable == null) {
            observable = io.reactivex.rxjava3.core.Observable.empty();
            Intrinsics.checkNotNullExpressionValue(observable, "empty(...)");
        }
        return observable;
    }
}
