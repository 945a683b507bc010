/*
 * Filters incoming MQTT messages down to the provisioning-complete response for one product type
 * and one thing name. Each message is parsed with Gson into a base response. It is kept only if
 * its meta message type equals PROVISIONING_COMPLETE's value. It is then matched
 * case-insensitively on product type and exactly on thing name. A match is emitted as a one-item
 * Observable. Anything else, including a parse failure, becomes an empty Observable, so the mapper
 * fits flatMap and silently drops non-matching messages.
 */
package app.devices;

import app.analytics.AnalyticsTracker;
import app.connection2.MqttMessage;
import app.logging.Forest;
import kotlin.jvm.internal.Intrinsics;
import app.util3.CodeHelpers;
import app.util3.CommonUtils;
import com.google.gson.Gson;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.core.Observable;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import net.rensatix.platform.data.models.PsProductType;
import net.rensatix.platform.data.models.rensatix.mqtt.PsMqttBaseResponse;
import net.rensatix.platform.data.models.rensatix.mqtt.PsMqttMessageType;
import net.rensatix.platform.data.models.rensatix.mqtt.PsMqttResponseProduct;

public final class MqttProductMatcher implements Function {
    public final PsProductType productType;
    public final String thingName;

    public MqttProductMatcher(String str, PsProductType psProductType) {
        this.productType = psProductType;
        this.thingName = str;
    }

    @Override // io.reactivex.rxjava3.functions.Function
    public final Object apply(Object obj) {
        MqttMessage mqttMessage = (MqttMessage) obj;
        Intrinsics.checkNotNullParameter(mqttMessage, "mqttMessage");
        String message = mqttMessage.message;
        // Accepted message types; only PROVISIONING_COMPLETE is listed, so every other type is
        // discarded.
        List singletonList2 = CommonUtils.singletonList2(PsMqttMessageType.PROVISIONING_COMPLETE);
        Object obj2 = null;
        PsMqttBaseResponse psMqttBaseResponse = null;
        try {
            // A parse failure is caught below and reported, which leaves psMqttBaseResponse null
            // so the message yields an empty result instead of an error.
            Object parameterized = new Gson().fromJson(message, new MqttResponseProductHandler().getType());
            PsMqttBaseResponse parseSafe = (PsMqttBaseResponse) parameterized;
            // With no type list, any parsed response is kept.
            if (singletonList2 == null) {
                psMqttBaseResponse = parseSafe;
            } else {
                Iterator it = singletonList2.iterator();
                while (true) {
                    if (!it.hasNext()) {
                        break;
                    }
                    Object next = it.next();
                    PsMqttMessageType psMqttMessageType = (PsMqttMessageType) next;
                    // A null meta throws inside the try and is handled by the catch like a parse
                    // error.
                    if (Intrinsics.areEqual(parseSafe.getMeta().getMessageType(), psMqttMessageType.getValue())) {
                        obj2 = next;
                        break;
                    }
                }
                if (obj2 != null) {
                    psMqttBaseResponse = parseSafe;
                }
            }
        } catch (Exception e) {
            // Records a wrapper that carries the raw message text and the exception, then records
            // the exception itself and logs it.
            AnalyticsTracker.recordException(new Throwable(CodeHelpers.concatWithException("Error parsing the next message: ", message, ", exc: ", e)));
            AnalyticsTracker.recordException(e);
            Forest.INSTANCE.d(e);
        }
        Observable empty = null;
        // The cast sits outside the try, so it relies on the parsed type from
        // MqttResponseProductHandler being a PsMqttResponseProduct.
        PsMqttResponseProduct psMqttResponseProduct = (PsMqttResponseProduct) psMqttBaseResponse;
        if (psMqttResponseProduct != null) {
            String productType = psMqttResponseProduct.getData().getProductType();
            // Locale.ROOT keeps the case conversion independent of the device locale, so on a
            // Turkish locale a lower-case 'i' still becomes 'I'.
            Locale locale = Locale.ROOT;
            String upperCase = productType.toUpperCase(locale);
            Intrinsics.checkNotNullExpressionValue(upperCase, "toUpperCase(...)");
            String upperCase2 = this.productType.getProductIdentifier().toUpperCase(locale);
            Intrinsics.checkNotNullExpressionValue(upperCase2, "toUpperCase(...)");
            // For example, a data product type 'abc' and an identifier 'ABC' both become 'ABC' and
            // pass. The thing name must then match exactly, case included.
            if (!Intrinsics.areEqual(upperCase, upperCase2)) {
                psMqttResponseProduct = null;
            } else if (!Intrinsics.areEqual(psMqttResponseProduct.getData().getThingName(), this.thingName)) {
                psMqttResponseProduct = null;
            }
            if (psMqttResponseProduct != null) {
                empty = Observable.just(psMqttResponseProduct);
            }
        }
        // Any mismatch returns Observable.empty(), so flatMap simply skips the message.
        return empty == null ? Observable.empty() : empty;
    }
}
