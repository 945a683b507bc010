/*
 * Routes the results, errors and timer ticks of the onboarding view model's Rx streams into its
 * LiveData fields and follow-up calls, one class serving many subscriptions through the kind fixed
 * at construction. accept picks the branch: success kinds post a Right value or drive the next
 * step, timer kinds go through handleTimeout, Unit kinds through handleResult, and error kinds
 * through handleError. Kind 18 builds further instances of this class (10, 11, 23, 24) as
 * consumers for the MQTT and ready-timeout subscriptions it creates, and stores each Disposable in
 * the view model so other steps can stop it.
 */
package onboarding3;

import adapters.FunctionConsumer;

import androidx.camera.core.impl.M_2;

import androidx.lifecycle.MutableLiveData;

import app.connection2.MqttMessage;

import app.door.error.BirthCertificateExpiredError;

import app.either.Left;
import app.either.Right;

import app.logging.Forest;

import app.navigation.PrisaNoProducts;

import app.ui.widget.Checks;

import app.util3.CodeHelpers;
import app.util3.CsdUtilsKt;
import app.util3.ListHelpers;
import app.util3.SchedulerHelpers;

import callbacks.ViewModelCallback;

import com.google.gson.Gson;
import com.polidea.rxandroidble3.scan.ScanResult;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

import app.ble.InvalidPasswordError;

import io.reactivex.rxjava3.functions.Consumer;

import handlers.ScanResultsConsumer;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import device2.ProvisioningState;

import kotlin.Pair;
import kotlin.Unit;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import net.rensatix.platform.data.models.PsProvisioningData;
import net.rensatix.platform.data.models.PsWebServiceResult;
import net.rensatix.platform.data.models.prirobex.PsCSDProductResponse;
import net.rensatix.platform.data.models.ota.PsVersionStateResponse;
import net.rensatix.platform.data.models.rensatix.mqtt.PsMqttBaseResponse;
import net.rensatix.platform.data.models.rensatix.mqtt.PsMqttMessageType;
import net.rensatix.platform.data.models.rensatix.mqtt.PsMqttResponseProduct;
import net.rensatix.platform.data.models.belnelix.PsWebServiceResultProvisioning;
import net.rensatix.platform.viewmodels.prirobex.onboarding.PsCSDOnboardProductViewModel;

public final class ConnectionFailure implements Consumer {
    /**
     * Fixed per instance and read by all four methods; accept casts its argument to the type this
     * kind expects, so an instance fed another signal type fails with ClassCastException.
     */
    public final int kind;
    public final PsCSDOnboardProductViewModel viewModel;

    public ConnectionFailure(PsCSDOnboardProductViewModel psCSDOnboardProductViewModel, int i) {
        this.kind = i;
        this.viewModel = psCSDOnboardProductViewModel;
    }

    /**
     * Reached from accept only for kinds 6, 8 and 16; kinds 6 and 8 mark BLE onboarding done, and
     * the default branch, in practice kind 16, posts BLE_CONNECTED with TRUE.
     */
    public final void handleResult(Unit unit) {
        int i = this.kind;
        PsCSDOnboardProductViewModel psCSDOnboardProductViewModel = this.viewModel;
        switch (i) {
            case 6:
                Checks.checkNotNullParameter(unit, "it");
                psCSDOnboardProductViewModel.markBleOnboarded();
                return;
            case 8:
                Checks.checkNotNullParameter(unit, "it");
                psCSDOnboardProductViewModel.markBleOnboarded();
                return;
            default:
                Checks.checkNotNullParameter(unit, "it");
                MutableLiveData mutableLiveData = psCSDOnboardProductViewModel.onboardingStatusLive;
                Pair pair = new Pair(ProvisioningState.BLE_CONNECTED, Boolean.TRUE);
                // postValue may be called from any thread; observers get the pair later on the
                // main thread.
                mutableLiveData.postValue(pair);
                return;
        }
    }

    /**
     * Casts obj by kind: Throwable for 1, 3, 5, 7, 9, 11, 15, 17, 19, 21, 24 and any unlisted
     * kind, Unit for 6, 8 and 16, Number for the timer kinds 12, 13, 14, 22 and 23, and a typed
     * payload for the rest.
     */
    @Override // functions.Consumer
    public final void accept(Object obj) {
        int i = this.kind;
        PsCSDOnboardProductViewModel psCSDOnboardProductViewModel = this.viewModel;
        switch (i) {
            case 0: {
                PsWebServiceResultProvisioning psWebServiceResultProvisioning = (PsWebServiceResultProvisioning) obj;
                Checks.checkNotNullParameter(psWebServiceResultProvisioning, "it");
                // Only the id and url of the result are kept; Right marks success here, while kind
                // 1 posts Left with the error to the same LiveData.
                psCSDOnboardProductViewModel.provisioningDataLive.postValue(new Right(new PsProvisioningData(psWebServiceResultProvisioning.getId(), psWebServiceResultProvisioning.getUrl())));
                return;
            }
            case 1:
                handleError((Throwable) obj);
                return;
            case 2: {
                PsVersionStateResponse psVersionStateResponse = (PsVersionStateResponse) obj;
                Checks.checkNotNullParameter(psVersionStateResponse, "it");
                // versionStateLive receives Right here and Left from kind 3.
                psCSDOnboardProductViewModel.versionStateLive.postValue(new Right(psVersionStateResponse));
                return;
            }
            case 3:
                handleError((Throwable) obj);
                return;
            case 4:
                Checks.checkNotNullParameter((PsWebServiceResult) obj, "it");
                // The web service result is only null-checked; observers get Right(TRUE) here and
                // Left from kind 5.
                psCSDOnboardProductViewModel.productUpdateLive.postValue(new Right(Boolean.TRUE));
                return;
            case 5:
                handleError((Throwable) obj);
                return;
            case 6:
                handleResult((Unit) obj);
                return;
            case 7:
                handleError((Throwable) obj);
                return;
            case 8:
                handleResult((Unit) obj);
                return;
            case 9:
                handleError((Throwable) obj);
                return;
            case 10: {
                // Handles one MQTT message: it leads to pollThingStatus only when the payload
                // parses as a product response of the expected message type, for the expected
                // product type and this view model's thing name; anything else is dropped.
                MqttMessage mqttMessage = (MqttMessage) obj;
                Checks.checkNotNullParameter(mqttMessage, "p0");
                String payload = mqttMessage.message;
                psCSDOnboardProductViewModel.getClass();
                PsMqttMessageType messageType = PsMqttMessageType.PROVISIONING_COMPLETE;
                PsMqttResponseProduct noProduct = null;
                List expectedTypes;
                // expectedTypes is a one-element list holding PROVISIONING_COMPLETE unless that
                // constant is null.
                if (messageType == null) {
                    expectedTypes = null;
                } else {
                    expectedTypes = ListHelpers.listOf(messageType);
                }
                PsMqttBaseResponse response;
                try {
                    // Gson builds a PsMqttResponseProduct through the type token; a payload Gson
                    // turns into null makes getMeta throw below, which ends in the catch just like
                    // malformed JSON.
                    Object parsed = new Gson().fromJson(payload, new ProductResponseTypeToken().getType());
                    PsMqttBaseResponse parsedResponse = (PsMqttBaseResponse) parsed;
                    // drop the message unless its type is one of the expected types
                    if (expectedTypes != null) {
                        // Walks the expected types in order; the do-while breaks with match null
                        // when the list runs out, or stops at the first type whose value equals
                        // the message's meta type. Example: a meta type equal to
                        // PROVISIONING_COMPLETE's value keeps the response, any other value sets
                        // parsed to null.
                        Iterator iterator = ((Iterable) expectedTypes).iterator();
                        Object match;
                        PsMqttMessageType candidate;
                        do {
                            if (!iterator.hasNext()) {
                                match = null;
                                break;
                            }
                            match = iterator.next();
                            candidate = (PsMqttMessageType) match;
                        } while (!Checks.areEqual(parsedResponse.getMeta().getMessageType(), candidate.getValue()));
                        if (match == null) {
                            parsed = null;
                        }
                    }
                    response = (PsMqttBaseResponse) parsed;
                } catch (Exception e) {
                    // A failure is sent to Crashlytics twice, once wrapped with the payload text
                    // and once as the raw exception, then logged; the message is ignored and the
                    // exception does not leave accept, so the subscription keeps receiving.
                    FirebaseCrashlytics.getInstance().recordException(new Throwable(CodeHelpers.concatWithException("Error parsing the next message: ", payload, ", exc: ", e)));
                    FirebaseCrashlytics.getInstance().recordException(e);
                    Forest.broadcaster.error(e);
                    response = null;
                }
                PsMqttResponseProduct product = (PsMqttResponseProduct) response;
                // The ternary yields the product only when both product type and thing name match,
                // else null, so the whole condition holds only for a matching product.
                if (product != null && (Checks.areEqual(product.getData().getProductType(),
                        PrisaNoProducts.prisaNoProductType.getProductIdentifier()) && Checks.areEqual(product.getData().getThingName(), psCSDOnboardProductViewModel.getThingName())
                        ? product : noProduct) != null) {
                    psCSDOnboardProductViewModel.pollThingStatus();
                }
                return;
            }
            case 11:
                handleError((Throwable) obj);
                return;
            case 12:
                ((Number) obj).longValue();
                // The tick's number is discarded; only the fact that the timer fired matters.
                handleTimeout();
                return;
            case 13:
                ((Number) obj).longValue();
                handleTimeout();
                return;
            case 14:
                ((Number) obj).longValue();
                handleTimeout();
                return;
            case 15:
                handleError((Throwable) obj);
                return;
            case 16:
                handleResult((Unit) obj);
                return;
            case 17:
                handleError((Throwable) obj);
                return;
            case 18: {
                // obj unboxes to a primitive here, so the signal must be a non-null Boolean.
                boolean booleanValue = (Boolean) obj;
                psCSDOnboardProductViewModel.getClass();
                int provisioningMode = CsdUtilsKt.getProvisioningTransport();
                CompositeDisposable compositeDisposable = psCSDOnboardProductViewModel.disposables;
                // The MQTT path needs both transport setting 1 and a true signal; otherwise any
                // MQTT listener and its timeout are stopped and status polling starts with
                // argument 3.
                if (provisioningMode == 1 && booleanValue) {
                    psCSDOnboardProductViewModel.pollProvisioningStatus(1);
                    ViewModelCallback viewModelCallback = new ViewModelCallback(22, psCSDOnboardProductViewModel);
                    Disposable mqttSubscription = psCSDOnboardProductViewModel.mqttSubscription;
                    // Setup is skipped while an earlier MQTT subscription is still active, so
                    // repeated true signals neither open a second listener nor restart its
                    // timeout.
                    if (mqttSubscription == null || mqttSubscription.isDisposed()) {
                        // The old timeout is disposed before the new one is stored, so it cannot
                        // fire once replaced.
                        Disposable mqttTimeoutSubscription = psCSDOnboardProductViewModel.mqttTimeoutSubscription;
                        if (mqttTimeoutSubscription != null) {
                            mqttTimeoutSubscription.dispose();
                        }
                        // 100000 ms (100 s) timeout: its tick goes through FunctionConsumer to
                        // ViewModelCallback kind 22, errors to ErrorLogger kind 0, and when its
                        // stream ends or is disposed DisposeSubscriptionAction kind 2 disposes
                        // both the MQTT listener and this timeout.
                        Disposable timeoutSubscribe = CodeHelpers.createTimerObservable(100000L, TimeUnit.MILLISECONDS, "timer(...)")
                                .doFinally(new DisposeSubscriptionAction(psCSDOnboardProductViewModel, 2)).subscribe(new FunctionConsumer(viewModelCallback, 1), ErrorLogger.LOGGER_0);
                        // Kept in the view model so other steps can dispose it, and added to
                        // disposables so disposing that container stops it as well.
                        psCSDOnboardProductViewModel.mqttTimeoutSubscription = timeoutSubscribe;
                        Checks.checkNotNull(timeoutSubscribe);
                        Checks.addTo(timeoutSubscribe, compositeDisposable);
                        // Messages pass through ioToMain to kind 10; stream errors go to kind 11,
                        // which only logs them.
                        Disposable messagesSubscribe = SchedulerHelpers.ioToMain(psCSDOnboardProductViewModel.observeMqttMessages()).subscribe(new ConnectionFailure(psCSDOnboardProductViewModel, 10), new ConnectionFailure(psCSDOnboardProductViewModel, 11));
                        psCSDOnboardProductViewModel.mqttSubscription = messagesSubscribe;
                        Checks.checkNotNull(messagesSubscribe);
                        Checks.addTo(messagesSubscribe, compositeDisposable);
                    }
                } else {
                    Disposable mqttSubscription = psCSDOnboardProductViewModel.mqttSubscription;
                    if (mqttSubscription != null) {
                        mqttSubscription.dispose();
                    }
                    Disposable mqttTimeoutSubscription = psCSDOnboardProductViewModel.mqttTimeoutSubscription;
                    if (mqttTimeoutSubscription != null) {
                        mqttTimeoutSubscription.dispose();
                    }
                    psCSDOnboardProductViewModel.pollProvisioningStatus(3);
                }
                // On both paths a 120000 ms (120 s) ready timeout starts: its tick runs kind 23,
                // which posts READY_TO_USE with FALSE unless kind 20 has set currentProduct
                // meanwhile, its error runs kind 24, and when it ends DisposeSubscriptionAction
                // kind 0 disposes provisioningStatusSubscription.
                Disposable readyTimeoutSubscribe = CodeHelpers.createTimerObservable(120000L, TimeUnit.MILLISECONDS, "timer(...)").doFinally(new DisposeSubscriptionAction(psCSDOnboardProductViewModel, 0))
                        .subscribe(new ConnectionFailure(psCSDOnboardProductViewModel, 23), new ConnectionFailure(psCSDOnboardProductViewModel, 24));
                psCSDOnboardProductViewModel.readyTimeoutSubscription = readyTimeoutSubscribe;
                Checks.checkNotNull(readyTimeoutSubscribe);
                Checks.addTo(readyTimeoutSubscribe, compositeDisposable);
                return;
            }
            case 19:
                handleError((Throwable) obj);
                return;
            case 20: {
                PsCSDProductResponse psCSDProductResponse = (PsCSDProductResponse) obj;
                Checks.checkNotNullParameter(psCSDProductResponse, "it");
                // Storing the product here is what makes the ready timeout of kind 23 post nothing
                // when it fires later.
                psCSDOnboardProductViewModel.currentProduct = psCSDProductResponse.getData();
                psCSDOnboardProductViewModel.retryProvisioningCheck();
                return;
            }
            case 21:
                handleError((Throwable) obj);
                return;
            case 22:
                ((Number) obj).longValue();
                handleTimeout();
                return;
            case 23:
                ((Number) obj).longValue();
                handleTimeout();
                return;
            case 24:
                handleError((Throwable) obj);
                return;
            case 25: {
                // Appends to the list held by scanResultsLive, or to a new list when none is set
                // yet, which is set there at once (this runs on the main thread) so that a door found
                // before the timer's post lands joins it. The list then reaches ScanResultsConsumer kind 13 through the timer.
                ScanResult scanResult = (ScanResult) obj;
                Checks.checkNotNullParameter(scanResult, "it");
                ArrayList arrayList = (ArrayList) psCSDOnboardProductViewModel.scanResultsLive.getValue();
                if (arrayList == null) {
                    arrayList = new ArrayList();
                }
                arrayList.add(scanResult);
                if (psCSDOnboardProductViewModel.scanResultsLive.getValue() != arrayList) {
                    psCSDOnboardProductViewModel.scanResultsLive.setValue(arrayList);
                }
                // After the add the list holds at least one item, so the delay is always 0
                // seconds; each scan result still schedules its own timer, so ScanResultsConsumer
                // kind 13 runs once per result with the same shared list.
                Disposable disposableSubscribe = CodeHelpers.createTimerObservable(arrayList.size() > 0 ? 0L : 1L, TimeUnit.SECONDS, "timer(...)")
                        .subscribe(new ScanResultsConsumer(13, psCSDOnboardProductViewModel, arrayList), ErrorLogger.LOGGER_8);
                Checks.checkNotNullExpressionValue(disposableSubscribe, "subscribe(...)");
                Checks.addTo(disposableSubscribe, psCSDOnboardProductViewModel.disposables);
                return;
            }
            // Kinds outside 0 to 25 are treated as errors and reach the default of handleError,
            // which sets errorLive to TRUE.
            default:
                handleError((Throwable) obj);
                return;
        }
    }

    /**
     * Maps an error to a LiveData update by kind; every branch logs through Forest except kinds 3
     * and 5, which only post Left.
     */
    public final void handleError(Throwable th) {
        int i = this.kind;
        PsCSDOnboardProductViewModel psCSDOnboardProductViewModel = this.viewModel;
        switch (i) {
            case 1:
                Checks.checkNotNullParameter(th, "error");
                Forest.broadcaster.error(th);
                psCSDOnboardProductViewModel.provisioningDataLive.postValue(new app.either.Left(th));
                return;
            case 3:
                Checks.checkNotNullParameter(th, "it");
                psCSDOnboardProductViewModel.versionStateLive.postValue(new Left(th));
                return;
            case 5:
                Checks.checkNotNullParameter(th, "it");
                psCSDOnboardProductViewModel.productUpdateLive.postValue(new Left(th));
                return;
            case 7:
                Checks.checkNotNullParameter(th, "it");
                Forest.broadcaster.error(th);
                // An InvalidPasswordError gets its own INVALID_PASSWORD state, while any other
                // error calls showOnboardingError; kind 9 repeats this for a second subscription.
                if (th instanceof InvalidPasswordError) {
                    MutableLiveData mutableLiveData = psCSDOnboardProductViewModel.onboardingStatusLive;
                    Pair pair = new Pair(ProvisioningState.INVALID_PASSWORD, Boolean.TRUE);
                    mutableLiveData.postValue(pair);
                } else {
                    psCSDOnboardProductViewModel.showOnboardingError();
                }
                return;
            case 9:
                Checks.checkNotNullParameter(th, "it");
                Forest.broadcaster.error(th);
                if (th instanceof InvalidPasswordError) {
                    MutableLiveData mutableLiveData2 = psCSDOnboardProductViewModel.onboardingStatusLive;
                    Pair pair2 = new Pair(ProvisioningState.INVALID_PASSWORD, Boolean.TRUE);
                    mutableLiveData2.postValue(pair2);
                } else {
                    psCSDOnboardProductViewModel.showOnboardingError();
                }
                return;
            case 11:
                Checks.checkNotNullParameter(th, "p0");
                // MQTT stream errors are only logged; onboarding state and the MQTT timeout stay
                // as they are.
                psCSDOnboardProductViewModel.getClass();
                Forest.broadcaster.error(th);
                return;
            case 15: {
                Checks.checkNotNullParameter(th, "it");
                Forest.broadcaster.error(th);
                psCSDOnboardProductViewModel.getClass();
                Pair pair4;
                // An expired birth certificate gets its own state; any other error posts
                // BLE_CONNECTED with FALSE.
                if (th instanceof BirthCertificateExpiredError) {
                    pair4 = new Pair(ProvisioningState.BLE_ERROR_EXPIRED_BIRTH_CERTIFICATE, Boolean.TRUE);
                } else {
                    pair4 = new Pair(ProvisioningState.BLE_CONNECTED, Boolean.FALSE);
                }
                psCSDOnboardProductViewModel.onboardingStatusLive.postValue(pair4);
                return;
            }
            case 17: {
                Checks.checkNotNullParameter(th, "it");
                Forest.broadcaster.error(th);
                MutableLiveData mutableLiveData4 = psCSDOnboardProductViewModel.onboardingStatusLive;
                Pair pair5 = new Pair(ProvisioningState.NETWORKS_NOT_FOUND, Boolean.TRUE);
                mutableLiveData4.postValue(pair5);
                return;
            }
            case 19:
                Checks.checkNotNullParameter(th, "it");
                Forest.broadcaster.error(th);
                psCSDOnboardProductViewModel.showOnboardingError();
                return;
            case 21: {
                Checks.checkNotNullParameter(th, "it");
                Forest.broadcaster.error(th);
                MutableLiveData mutableLiveData5 = psCSDOnboardProductViewModel.onboardingStatusLive;
                Pair pair6 = new Pair(ProvisioningState.READY_TO_USE, Boolean.FALSE);
                mutableLiveData5.postValue(pair6);
                // Besides posting READY_TO_USE with FALSE, kind 21 disposes the view model's
                // subscriptions; kind 24 posts the same state but leaves them running.
                psCSDOnboardProductViewModel.disposeSubscriptions();
                return;
            }
            case 24: {
                Checks.checkNotNullParameter(th, "it");
                Forest.broadcaster.error(th);
                MutableLiveData mutableLiveData6 = psCSDOnboardProductViewModel.onboardingStatusLive;
                Pair pair7 = new Pair(ProvisioningState.READY_TO_USE, Boolean.FALSE);
                mutableLiveData6.postValue(pair7);
                return;
            }
            default:
                Checks.checkNotNullParameter(th, "it");
                Forest.broadcaster.error(th);
                psCSDOnboardProductViewModel.errorLive.postValue(Boolean.TRUE);
                return;
        }
    }

    /**
     * Runs when a timer fires, for kinds 12, 13, 14, 22 and 23; the default branch serves kind 23,
     * the 120 s ready timeout started by kind 18.
     */
    public final void handleTimeout() {
        int i = this.kind;
        PsCSDOnboardProductViewModel psCSDOnboardProductViewModel = this.viewModel;
        switch (i) {
            case 12:
                psCSDOnboardProductViewModel.finishOnboarding();
                return;
            case 13:
                psCSDOnboardProductViewModel.pollProvisioningStatus(2);
                return;
            case 14:
                psCSDOnboardProductViewModel.timeoutEventLive.postValue(Unit.INSTANCE);
                return;
            case 22: {
                // The Wi-Fi connection subscription is disposed before the error is shown, so its
                // result is no longer delivered after the failure is reported.
                Disposable disposable = psCSDOnboardProductViewModel.wifiConnectSubscription;
                if (disposable != null) {
                    disposable.dispose();
                }
                psCSDOnboardProductViewModel.showOnboardingError();
                return;
            }
            default:
                // When kind 20 stored a product before the timeout, nothing is posted; otherwise
                // READY_TO_USE with FALSE reports that no product was received in time.
                if (psCSDOnboardProductViewModel.currentProduct == null) {
                    Pair pair = new Pair(ProvisioningState.READY_TO_USE, Boolean.FALSE);
                    psCSDOnboardProductViewModel.onboardingStatusLive.postValue(pair);
                }
                return;
        }
    }
}
