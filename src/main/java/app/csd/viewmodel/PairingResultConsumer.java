/*
 * Consumer bound to a view model and an access key. Kind 0 handles pairing results, and any other
 * kind restarts pairing. For kind 0 it takes a Pair of a delivery flag and an optional MQTT
 * message: a failed delivery with no message posts BrokerDeliveryError and tears pairing down. A
 * non-blank message is parsed as a pairing-status reply, and if it names the current product's
 * thing and reports RFID_FOUND, pairing is settled with Right(keyMatches) and disposed. Every
 * other kind posts a reset success and calls startPairing again with the same key.
 */
package app.csd.viewmodel;

import io.reactivex.rxjava3.functions.Consumer;

import kotlin.Pair;

import androidx.lifecycle.MutableLiveData;
import app.analytics.AnalyticsTracker;
import app.either.Left;
import app.either.Right;
import app.door.error.BrokerDeliveryError;
import app.logging.Forest;
import app.connection2.MqttMessage;
import kotlin.jvm.internal.Intrinsics;
import app.util3.CodeHelpers;
import app.util3.CommonUtils;
import strings.StringChecks;

import io.reactivex.rxjava3.disposables.Disposable;

import com.google.gson.Gson;

import io.reactivex.rxjava3.core.Single;

import java.util.Iterator;
import java.util.List;

import net.rensatix.platform.data.models.prirobex.PsCSDAccessKey;
import net.rensatix.platform.data.models.prirobex.PsCSDProduct;
import net.rensatix.platform.data.models.rensatix.mqtt.PsMqttBaseResponse;
import net.rensatix.platform.data.models.rensatix.mqtt.PsMqttMessageType;
import net.rensatix.platform.data.models.rensatix.mqtt.PsMqttPPStatusResponse;
import net.rensatix.platform.data.models.rensatix.mqtt.PsMqttResponseKt;

public final class PairingResultConsumer implements Consumer {
    public final int kind;
    public final CsdPairingViewModel viewModel;
    /**
     * Key expected in a matching RFID_FOUND reply, and also the key passed to startPairing on a
     * restart.
     */
    public final PsCSDAccessKey accessKey;

    public PairingResultConsumer(CsdPairingViewModel csdPairingViewModel, PsCSDAccessKey psCSDAccessKey, int i) {
        this.kind = i;
        this.viewModel = csdPairingViewModel;
        this.accessKey = psCSDAccessKey;
    }

    @Override
    public final void accept(Object obj) {
        int i = this.kind;
        PsCSDAccessKey psCSDAccessKey = this.accessKey;
        CsdPairingViewModel csdPairingViewModel = this.viewModel;
        switch (i) {
            case 0:
                {
                    Pair pair = (Pair) obj;
                    Intrinsics.checkNotNullParameter(pair, "it");
                    // Unboxing throws NullPointerException if the first element is null.
                    boolean succeeded = (Boolean) pair.getFirst();
                    MutableLiveData pairingErrors = csdPairingViewModel.pairingErrorsMutable;
                    Object second = pair.getSecond();
                    // Three cases follow. A failed delivery without a message ends pairing with a
                    // broker error. Any message is inspected whatever the flag says. A success
                    // flag with no message does nothing.
                    if (!succeeded && second == null) {
                        pairingErrors.postValue(new Left(BrokerDeliveryError.INSTANCE));
                        csdPairingViewModel.disposePairing();
                    } else if (second != null) {
                        MqttMessage mqttMessage = (MqttMessage) second;
                        // A blank message is dropped by nulling the reference, which skips parsing
                        // entirely.
                        boolean blank = StringChecks.isBlank(mqttMessage.message);
                        boolean keyMatches = true;
                        if (blank) {
                            mqttMessage = null;
                        }
                        if (mqttMessage != null) {
                            PsMqttMessageType psMqttMessageType = PsMqttMessageType.CSD_PET_PAIRING_PAIRING_RESULTS;
                            // The status-specific Gson is preferred, and a plain Gson is used only
                            // when this getter returns null.
                            Gson statusGson = PsMqttResponseKt.getPsMqttPPStatusResponseGson();
                            List list;
                            if (psMqttMessageType == null) {
                                list = null;
                            } else {
                                list = CommonUtils.singletonList2(psMqttMessageType);
                            }
                            String str = mqttMessage.message;
                            PsMqttBaseResponse response;
                            try {
                                // A null or empty payload parses to null, and the getMeta call
                                // then throws inside the try, so it is logged like a malformed
                                // message.
                                Object parsed = (statusGson == null ? new Gson() : statusGson)
                                        .fromJson(str, new PairingStatusResponseType().getType());
                                PsMqttBaseResponse base = (PsMqttBaseResponse) parsed;
                                // keep the response only if its message type is an expected one
                                if (list != null) {
                                    // match ends as the first expected type whose value equals the
                                    // reply's messageType, or null, in which case the reply is
                                    // discarded.
                                    Iterator iterator = list.iterator();
                                    Object match;
                                    PsMqttMessageType candidate;
                                    do {
                                        if (!iterator.hasNext()) {
                                            match = null;
                                            break;
                                        }
                                        match = iterator.next();
                                        candidate = (PsMqttMessageType) match;
                                    } while (!Intrinsics.areEqual(base.getMeta().getMessageType(), candidate.getValue()));
                                    if (match == null) {
                                        parsed = null;
                                    }
                                }
                                response = (PsMqttBaseResponse) parsed;
                            } catch (Exception e) {
                                // The raw text and the exception are both sent to analytics and
                                // logged, and response becomes null so nothing below runs.
                                AnalyticsTracker.recordException(new Throwable(CodeHelpers.concatWithException("Error parsing the next message: ", str, ", exc: ", e)));
                                AnalyticsTracker.recordException(e);
                                Forest.INSTANCE.logError(e);
                                response = null;
                            }
                            PsMqttPPStatusResponse statusResponse = (PsMqttPPStatusResponse) response;
                            if (statusResponse != null) {
                                // The reply must name the same thing as the product held by the
                                // view model. With no product loaded the left side is null, so
                                // only a reply whose thing name is also null would pass.
                                PsCSDProduct product = (PsCSDProduct) csdPairingViewModel.getProduct().getValue();
                                if (Intrinsics.areEqual(product != null ? product.getThingName() : null,
                                        statusResponse.getData().getThingName())
                                        && Intrinsics.areEqual(statusResponse.getData().getStatus(), "RFID_FOUND")) {
                                    // Identity comparison: the reply's key must be the very
                                    // instance held here, so an equal but distinct object sets
                                    // keyMatches to false.
                                    if (statusResponse.getData().getAccessKey() != psCSDAccessKey) {
                                        keyMatches = false;
                                    }
                                    if (keyMatches) {
                                        // pairingStatus is stored only when the key matches, so a
                                        // mismatch leaves any earlier status in place.
                                        csdPairingViewModel.pairingStatus = statusResponse.getData();
                                    }
                                    // Posts Right(true) on a key match and Right(false) otherwise,
                                    // and pairing is torn down in both cases.
                                    pairingErrors.postValue(new Right(keyMatches));
                                    // the pending subscription is disposed before disposePairing, the same order
                                    // as the TIMEOUT path.
                                    Disposable disposable = csdPairingViewModel.pendingSubscription;
                                    if (disposable != null) {
                                        disposable.dispose();
                                    }
                                    csdPairingViewModel.disposePairing();
                                }
                            }
                        }
                    }
                    // Replies for another thing, or with any status other than RFID_FOUND, fall
                    // through with no effect and leave pairing running for the next message.
                    return;
                }
            default:
                // The Single argument is only null-checked. resetEvents gets Right(true) before
                // startPairing runs again with the same key.
                Intrinsics.checkNotNullParameter((Single) obj, "it");
                csdPairingViewModel.resetEventsMutable.postValue(new Right(Boolean.TRUE));
                csdPairingViewModel.startPairing(psCSDAccessKey);
                return;
        }
    }
}
