/*
 * Multi-purpose RxJava consumer for CsdPairingViewModel, where the kind fixed at construction
 * decides how each emitted value is handled. accept sends error kinds to onError, while kinds 1
 * and 8 treat the value as a timer tick and go to onTimeout. Kind 2 parses an MQTT message as a
 * create-tag reply and then as a delete-tag reply, and kind 5 reports a status success. Each
 * outcome is posted to one of the view model's LiveData fields, as Left for a failure or Right for
 * success, and some paths dispose the view model's subscriptions. Apart from kind and the view
 * model reference, the consumer keeps no state.
 */
package app.csd.viewmodel;

import io.reactivex.rxjava3.functions.Consumer;

import kotlin.Unit;

import app.analytics.AnalyticsTracker;
import app.either.Left;
import app.either.Right;
import app.logging.Forest;
import app.connection2.MqttMessage;
import kotlin.jvm.internal.Intrinsics;
import app.util3.CodeHelpers;
import app.util3.CommonUtils;

import io.reactivex.rxjava3.disposables.Disposable;

import com.google.gson.Gson;

import java.util.Iterator;
import java.util.List;

import net.rensatix.platform.data.models.rensatix.mqtt.PsMqttBaseResponse;
import net.rensatix.platform.data.models.rensatix.mqtt.PsMqttCreateTagResponse;
import net.rensatix.platform.data.models.rensatix.mqtt.PsMqttMessageType;
import net.rensatix.platform.data.models.rensatix.mqtt.PsMqttPetDeleteTagResponse;

public final class PairingErrorConsumer implements Consumer {
    /**
     * Dispatch key read by accept, onError and onTimeout. accept routes a kind to a helper that
     * switches on the same value again, so the case sets must stay in step.
     */
    public final int kind;
    /**
     * View model whose LiveData fields and subscriptions every branch posts to or disposes.
     */
    public final CsdPairingViewModel viewModel;

    public PairingErrorConsumer(CsdPairingViewModel csdPairingViewModel, int i) {
        this.kind = i;
        this.viewModel = csdPairingViewModel;
    }

    @Override
    public final void accept(Object obj) {
        List list;
        PsMqttBaseResponse delete;
        PsMqttBaseResponse create;
        CsdPairingViewModel csdPairingViewModel = this.viewModel;
        switch (this.kind) {
            case 0:
            case 3:
            case 4:
            case 6:
            case 7:
                onError((Throwable) obj);
                break;
            case 1:
            case 8:
                ((Number) obj).longValue();
                onTimeout();
                break;
            case 2:
                {
                    // The same payload is tried against both reply types in turn. Each attempt has
                    // its own try block, so a failure parsing one does not stop the other.
                    MqttMessage mqttMessage = (MqttMessage) obj;
                    Intrinsics.checkNotNullParameter(mqttMessage, "it");
                    String str = mqttMessage.message;
                    PsMqttMessageType psMqttMessageType = PsMqttMessageType.CSD_PET_PAIRING_PET_TAG_CREATE;
                    delete = null;
                    if (psMqttMessageType == null) {
                        list = null;
                    } else {
                        list = CommonUtils.singletonList2(psMqttMessageType);
                    }
                    try {
                        // Parses with a default Gson. A null or empty payload makes fromJson
                        // return null, so base.getMeta() then throws a NullPointerException, which
                        // the catch block logs like any malformed message.
                        Object parsed = new Gson().fromJson(str, new CreateTagResponseType().getType());
                        PsMqttBaseResponse base = (PsMqttBaseResponse) parsed;
                        // keep the response only if its message type is an expected one
                        if (list != null) {
                            Iterator iterator = list.iterator();
                            Object match;
                            PsMqttMessageType candidate;
                            // Linear search of the expected-type list. match ends as the first
                            // type whose value equals the reply's meta messageType, or null when
                            // none does, for example a delete reply checked against the create
                            // list.
                            do {
                                if (!iterator.hasNext()) {
                                    match = null;
                                    break;
                                }
                                match = iterator.next();
                                candidate = (PsMqttMessageType) match;
                            } while (!Intrinsics.areEqual(base.getMeta().getMessageType(), candidate.getValue()));
                            // A reply of another type is discarded rather than misread, because
                            // Gson fills whatever fields match from any JSON object and leaves the
                            // rest at defaults.
                            if (match == null) {
                                parsed = null;
                            }
                        }
                        create = (PsMqttBaseResponse) parsed;
                    } catch (Exception e) {
                        // A failure is reported to analytics twice, once wrapped with the raw
                        // message text for context and once as the original exception, and is then
                        // logged.
                        AnalyticsTracker.recordException(new Throwable(CodeHelpers.concatWithException("Error parsing the next message: ", str, ", exc: ", e)));
                        AnalyticsTracker.recordException(e);
                        Forest.INSTANCE.logError(e);
                        create = null;
                    }
                    Unit unit = Unit.INSTANCE;
                    // Only a matched create reply posts Right(Unit) to errorEventsMutable. A
                    // mismatch or a parse failure posts nothing.
                    if ((PsMqttCreateTagResponse) create != null) {
                        csdPairingViewModel.errorEventsMutable.postValue(new Right(unit));
                    }
                    // The delete-tag check repeats the create-tag steps against its own expected
                    // type.
                    PsMqttMessageType psMqttMessageType2 = PsMqttMessageType.CSD_PET_PAIRING_PET_TAG_DELETE;
                    List list2;
                    if (psMqttMessageType2 == null) {
                        list2 = null;
                    } else {
                        list2 = CommonUtils.singletonList2(psMqttMessageType2);
                    }
                    try {
                        Object parsed = new Gson().fromJson(str, new DeleteTagResponseType().getType());
                        PsMqttBaseResponse base = (PsMqttBaseResponse) parsed;
                        if (list2 != null) {
                            Iterator iterator = list2.iterator();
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
                        delete = (PsMqttBaseResponse) parsed;
                    } catch (Exception e) {
                        // delete keeps the null it was given at the start of this case, so a parse
                        // failure posts no success below.
                        AnalyticsTracker.recordException(new Throwable(CodeHelpers.concatWithException("Error parsing the next message: ", str, ", exc: ", e)));
                        AnalyticsTracker.recordException(e);
                        Forest.INSTANCE.logError(e);
                    }
                    // Same rule as for create replies: only a matched delete reply posts
                    // Right(Unit).
                    if ((PsMqttPetDeleteTagResponse) delete != null) {
                        csdPairingViewModel.errorEventsMutable.postValue(new Right(unit));
                    }
                    break;
                }
            case 5:
                // The Unit argument is only null-checked, because its arrival is the signal. Kind
                // 5 answers with Right(true) on statusEventsMutable.
                Intrinsics.checkNotNullParameter((Unit) obj, "p0");
                Forest.INSTANCE.logDebug("kotlin.Unit");
                csdPairingViewModel.statusEventsMutable.postValue(new Right(Boolean.TRUE));
                break;
            default:
                // Any kind outside the listed cases is treated as an error stream. onError's
                // default branch then disposes stateSubscription.
                onError((Throwable) obj);
                break;
        }
    }

    /**
     * Logs the throwable and posts Left(th) to the LiveData that matches kind: pairingErrors for 0
     * and 4, errorEvents for 3, statusEvents for 6 and resetEvents for 7. Kind 4 also calls
     * disposePairing after posting. Any other kind posts nothing and only disposes
     * stateSubscription.
     */
    public final void onError(Throwable th) {
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(th, "it");
                Forest.INSTANCE.logError(th);
                this.viewModel.pairingErrorsMutable.postValue(new Left(th));
                break;
            case 3:
                Intrinsics.checkNotNullParameter(th, "it");
                Forest.INSTANCE.logError(th);
                this.viewModel.errorEventsMutable.postValue(new Left(th));
                break;
            case 4:
                Intrinsics.checkNotNullParameter(th, "it");
                Forest.INSTANCE.logError(th);
                this.viewModel.pairingErrorsMutable.postValue(new Left(th));
                this.viewModel.disposePairing();
                break;
            case 6:
                Intrinsics.checkNotNullParameter(th, "p0");
                Forest.INSTANCE.logError(th);
                this.viewModel.statusEventsMutable.postValue(new Left(th));
                break;
            case 7:
                Intrinsics.checkNotNullParameter(th, "it");
                Forest.INSTANCE.logError(th);
                this.viewModel.resetEventsMutable.postValue(new Left(th));
                break;
            default:
                Intrinsics.checkNotNullParameter(th, "it");
                Forest.INSTANCE.logError(th);
                Disposable disposable = this.viewModel.stateSubscription;
                // A null stateSubscription is allowed, and then nothing is disposed.
                if (disposable != null) {
                    disposable.dispose();
                    break;
                }
                break;
        }
    }

    /**
     * Both branches post Right(false) to pairingErrorsMutable. Kind 1 stops there. Any other kind,
     * such as 8 reaching here through accept, also disposes pairingSubscription and
     * stateSubscription, skipping whichever is null.
     */
    public final void onTimeout() {
        int i = this.kind;
        CsdPairingViewModel csdPairingViewModel = this.viewModel;
        switch (i) {
            case 1:
                csdPairingViewModel.pairingErrorsMutable.postValue(new Right(false));
                break;
            default:
                csdPairingViewModel.pairingErrorsMutable.postValue(new Right(false));
                Disposable disposable = csdPairingViewModel.pairingSubscription;
                if (disposable != null) {
                    disposable.dispose();
                }
                Disposable disposable2 = csdPairingViewModel.stateSubscription;
                if (disposable2 != null) {
                    disposable2.dispose();
                    break;
                }
                break;
        }
    }
}
