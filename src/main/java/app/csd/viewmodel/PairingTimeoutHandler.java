/*
 * Consumer that watches MQTT messages for a pairing-results reply reporting TIMEOUT and then ends
 * pairing in the view model. It parses each message with a default Gson and keeps it only when its
 * meta messageType matches CSD_PET_PAIRING_PAIRING_RESULTS. On TIMEOUT it posts Right(false) to
 * pairingErrorsMutable, disposes pendingSubscription and then calls disposePairing. Any other
 * status, a mismatched type or a parse failure leaves the view model untouched.
 */
package app.csd.viewmodel;

import io.reactivex.rxjava3.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;
import app.connection2.MqttMessage;
import app.either.Right;
import app.util3.CodeHelpers;
import app.util3.CommonUtils;
import app.analytics.AnalyticsTracker;
import app.logging.Forest;

import io.reactivex.rxjava3.disposables.Disposable;

import com.google.gson.Gson;

import java.util.List;

import net.rensatix.platform.data.models.rensatix.mqtt.PsMqttBaseResponse;
import net.rensatix.platform.data.models.rensatix.mqtt.PsMqttMessageType;
import net.rensatix.platform.data.models.rensatix.mqtt.PsMqttPPStatusResponse;

public final class PairingTimeoutHandler implements Consumer {
    /**
     * View model whose LiveData and subscriptions are changed when a TIMEOUT reply arrives.
     */
    public final CsdPairingViewModel owner;

    public PairingTimeoutHandler(CsdPairingViewModel owner) {
        this.owner = owner;
    }

    @Override
    public final void accept(Object obj) {
        List list;
        PsMqttPPStatusResponse response = null;

        // An argument that is not an MqttMessage throws ClassCastException here, outside the try
        // block, so it reaches the caller instead of being logged.
        MqttMessage mqttMessage2 = (MqttMessage) obj;
        Intrinsics.checkNotNullParameter(mqttMessage2, "it");
        String str = mqttMessage2.message;
        PsMqttMessageType psMqttMessageType = PsMqttMessageType.CSD_PET_PAIRING_PAIRING_RESULTS;
        if (psMqttMessageType == null) {
            list = null;
        } else {
            list = CommonUtils.singletonList2(psMqttMessageType);
        }
        try {
            // A null or empty payload parses to null, and the getMeta call below then throws
            // inside the try, so it is logged like a malformed message.
            Object responseBase = new Gson().fromJson(str, new PairingStatusResponseTypeAlt().getType());
            // keep the response only if its message type is an expected one
            if (list != null) {
                Object match = null;
                // Finds the first expected type whose value equals the reply's messageType. If
                // none matches, the reply is discarded.
                for (Object anyType : list) {
                    if (Intrinsics
                            .areEqual(
                                    ((PsMqttBaseResponse) responseBase).getMeta().getMessageType(),
                                    ((PsMqttMessageType) anyType).getValue())) {
                        match = anyType;
                        break;
                    }
                }
                if (match == null) {
                    responseBase = null;
                }
            }
            response = (PsMqttPPStatusResponse) responseBase;
        } catch (Exception e) {
            // The raw text and the exception are both sent to analytics and logged.
            AnalyticsTracker.recordException(
                    new Throwable(
                            CodeHelpers.concatWithException(
                                    "Error parsing the next message: ", str, ", exc: ", e)));
            AnalyticsTracker.recordException(e);
            Forest.INSTANCE.logError(e);
        }
        // response stays null after a failure, because it starts as null and the catch block never
        // assigns it.
        if (response != null) {
            CsdPairingViewModel csdPairingViewModel = this.owner;
            // Only TIMEOUT acts here, and every other status is ignored.
            if (Intrinsics.areEqual(response.getData().getStatus(), "TIMEOUT")) {
                csdPairingViewModel.pairingErrorsMutable.postValue(new Right(false));
                // the pending subscription is disposed before disposePairing, matching the RFID_FOUND path.
                Disposable disposable = csdPairingViewModel.pendingSubscription;
                if (disposable != null) {
                    disposable.dispose();
                }
                csdPairingViewModel.disposePairing();
            }
        }

    }
}
