/*
 * Routes the results and errors of the onboarding view model's RxJava streams into its LiveData
 * fields, and the integer kind picks which stream an instance serves. accept dispatches on kind:
 * success kinds post values or flip the onboarded flag directly, error kinds go to handleError,
 * and timer kinds drop the tick and run checkState. handleError logs most errors and posts them as
 * Left values to onboardState, wifiNetworks or scannedDevices. checkState inspects what the model
 * already holds when a timer fires, then either starts provisioning-status polling or posts a
 * timeout error.
 */
package app.onboard.rx;

import kotlin.Pair;
import kotlin.Unit;

import io.reactivex.rxjava3.functions.Consumer;

import androidx.camera.core.impl.ToStringHelper;
import androidx.lifecycle.MutableLiveData;

import app.util3.AppUtilsKt;
import kotlin.jvm.internal.Intrinsics;
import app.errors3.ProvisioningDataUnavailableError;
import app.errors3.NetworkListTimeoutError;
import app.errors3.AddProductTimeoutError;
import app.errors3.ProductNotFoundError;
import app.either.Left;
import app.either.Right;
import app.logging.Forest;
import device2.ProvisioningState;

import java.util.ArrayList;
import java.util.List;

import net.rensatix.platform.data.models.PsProvisioningData;
import net.rensatix.platform.data.models.belnelix.PsWebServiceResultProvisioning;
import net.rensatix.platform.viewmodels.belnelix.onboarding.PsScfOnboardViewModel;

import app.ble.AlreadyConnectedError;
import app.ble.InvalidPasswordError;

import io.reactivex.rxjava3.disposables.Disposable;

import app.events.SingleLiveEvent;

public final class OnboardConsumer implements Consumer {
    /**
     * Selects the branch in accept, handleError and checkState; for example kind 10 makes accept
     * run checkState, which then takes its own case 10.
     */
    public final int kind;
    public final PsScfOnboardViewModel model;

    public OnboardConsumer(PsScfOnboardViewModel psScfOnboardViewModel, int i) {
        this.kind = i;
        this.model = psScfOnboardViewModel;
    }

    /**
     * accept forwards only kinds 1, 3, 6, 9, 12, 14, 15, 18 and any kind outside 0 to 19 here; all
     * of these except 1 and 12 log the throwable first.
     */
    public final void handleError(Throwable e) {
        Unit unit = Unit.INSTANCE;
        int kind = this.kind;
        PsScfOnboardViewModel model = this.model;
        switch (kind) {
            case 1: {
                Intrinsics.checkNotNullParameter(e, "p0");
                // The error keeps the READY_TO_USE state but travels as a Left, so observers can
                // tell it apart from the Right(Unit) that accept kind 0 posts on success.
                Pair pair = new Pair(ProvisioningState.READY_TO_USE, new Left(e));
                model.onboardState.postValue(pair);
                return;
            }
            case 3:
                Intrinsics.checkNotNullParameter(e, "error");
                Forest.broadcaster.error(e);
                // Passes the error and the provisioningData holder to ToStringHelper.applyError
                // instead of posting to onboardState.
                ToStringHelper.applyError(e, model.provisioningData);
                return;
            case 6:
                Intrinsics.checkNotNullParameter(e, "it");
                Forest.broadcaster.error(e);
                // Matches any InvalidPasswordError instance by type, and posts INVALID_PASSWORD
                // with a Right, so here the state rather than the Either side carries the failure.
                if (e instanceof InvalidPasswordError) {
                    model.onboardState.postValue(new Pair(ProvisioningState.INVALID_PASSWORD, new Right(unit)));
                } else {
                    model.onboardState.postValue(new Pair(ProvisioningState.BLE_ERROR_ONBOARDING, new Left(e)));
                }
                return;
            case 9: {
                Intrinsics.checkNotNullParameter(e, "it");
                Forest.broadcaster.error(e);
                // Unlike kind 6, these tests compare with equals against the ALREADY_CONNECTED and
                // INVALID_PASSWORD values instead of checking the type; anything else becomes
                // BLE_ERROR_ONBOARDING with the error as a Left.
                Pair pair = Intrinsics.areEqual(e, AlreadyConnectedError.ALREADY_CONNECTED) ? new Pair(ProvisioningState.BLE_CONNECTED, new Left(e))
                        : Intrinsics.areEqual(e, InvalidPasswordError.INVALID_PASSWORD) ? new Pair(ProvisioningState.INVALID_PASSWORD, new Right(unit))
                        : new Pair(ProvisioningState.BLE_ERROR_ONBOARDING, new Left(e));
                model.onboardState.postValue(pair);
                return;
            }
            case 12:
                Intrinsics.checkNotNullParameter(e, "it");
                // Reports BLE_CONNECTED carrying the error and, unlike kinds 9 and 15, does not
                // log it.
                model.onboardState.postValue(new Pair(ProvisioningState.BLE_CONNECTED, new Left(e)));
                return;
            case 14:
                Intrinsics.checkNotNullParameter(e, "it");
                Forest.broadcaster.error(e);
                model.wifiNetworks.postValue(new Left(e));
                return;
            case 15:
                Intrinsics.checkNotNullParameter(e, "it");
                Forest.broadcaster.error(e);
                // An already open connection is reported through onboardState as BLE_CONNECTED;
                // every other error goes to the Wi-Fi network list instead.
                if (Intrinsics.areEqual(e, AlreadyConnectedError.ALREADY_CONNECTED)) {
                    model.onboardState.postValue(new Pair(ProvisioningState.BLE_CONNECTED, new Left(e)));
                } else {
                    model.wifiNetworks.postValue(new Left(e));
                }
                return;
            case 18:
                Intrinsics.checkNotNullParameter(e, "it");
                Forest.broadcaster.error(e);
                // The error state is posted before finishOnboarding is called, so observers
                // receive READY_TO_USE with the error on this path.
                model.onboardState.postValue(new Pair(ProvisioningState.READY_TO_USE, new Left(e)));
                model.finishOnboarding();
                return;
            default:
                Intrinsics.checkNotNullParameter(e, "it");
                Forest.broadcaster.error(e);
                // Reached from accept only for kinds outside 0 to 19; the scanned device list
                // receives the error as a Left.
                model.scannedDevices.postValue(new Left(e));
                return;
        }
    }

    /**
     * Casts obj to the type its kind expects: Boolean for 0, the provisioning result for 2,
     * Disposable for 4 and 7, Unit for 5 and 8, Number for the timer kinds 10, 11, 13, 16 and 17,
     * ArrayList for 19, and Throwable for all others.
     */
    @Override
    public final void accept(Object obj) {
        Unit unit = Unit.INSTANCE;
        int kind = this.kind;
        PsScfOnboardViewModel model = this.model;
        switch (kind) {
            case 0: {
                // A null value throws NullPointerException on unboxing. For example false posts
                // READY_TO_USE with Left(PRODUCT_NOT_FOUND), and true posts READY_TO_USE with
                // Right(Unit).
                boolean booleanValue = (Boolean) obj;
                MutableLiveData state = model.onboardState;
                if (!booleanValue) {
                    ProductNotFoundError error = ProductNotFoundError.PRODUCT_NOT_FOUND;
                    state.postValue(new Pair(ProvisioningState.READY_TO_USE, new Left(error)));
                } else {
                    state.postValue(new Pair(ProvisioningState.READY_TO_USE, new Right(unit)));
                }
                return;
            }
            case 1:
                handleError((Throwable) obj);
                return;
            case 2: {
                PsWebServiceResultProvisioning provisioning = (PsWebServiceResultProvisioning) obj;
                Intrinsics.checkNotNullParameter(provisioning, "it");
                // Only the id and url are copied out of the web-service result and wrapped as a
                // Right, which is the shape checkState kind 10 later reads back.
                model.provisioningData.postValue(new Right(new PsProvisioningData(provisioning.getId(), provisioning.getUrl())));
                return;
            }
            case 3:
                handleError((Throwable) obj);
                return;
            // Runs when a subscription starts, and every branch of the inner switch clears
            // onboarded, so it stays false until a success kind sets it.
            case 4: {
                Disposable disposable = (Disposable) obj;
                switch (kind) {
                    case 4:
                        Intrinsics.checkNotNullParameter(disposable, "it");
                        model.onboarded = false;
                        break;
                    default:
                        Intrinsics.checkNotNullParameter(disposable, "it");
                        model.onboarded = false;
                        break;
                }
                return;
            }
            // On success the flag is set to true before BLE_ONBOARDED is posted and
            // continueOnboarding is called, so code run from either already sees it set.
            case 5: {
                Unit result = (Unit) obj;
                switch (kind) {
                    case 5: {
                        Intrinsics.checkNotNullParameter(result, "it");
                        model.onboarded = true;
                        Pair pair = new Pair(ProvisioningState.BLE_ONBOARDED, new Right(unit));
                        model.onboardState.postValue(pair);
                        model.continueOnboarding();
                        break;
                    }
                    default: {
                        Intrinsics.checkNotNullParameter(result, "it");
                        model.onboarded = true;
                        Pair pair = new Pair(ProvisioningState.BLE_ONBOARDED, new Right(unit));
                        model.onboardState.postValue(pair);
                        model.continueOnboarding();
                        break;
                    }
                }
                return;
            }
            case 6:
                handleError((Throwable) obj);
                return;
            // Handled exactly as kind 4: the subscription start clears onboarded.
            case 7: {
                Disposable disposable = (Disposable) obj;
                switch (kind) {
                    case 4:
                        Intrinsics.checkNotNullParameter(disposable, "it");
                        model.onboarded = false;
                        break;
                    default:
                        Intrinsics.checkNotNullParameter(disposable, "it");
                        model.onboarded = false;
                        break;
                }
                return;
            }
            // Handled exactly as kind 5.
            case 8: {
                Unit result = (Unit) obj;
                switch (kind) {
                    case 5: {
                        Intrinsics.checkNotNullParameter(result, "it");
                        model.onboarded = true;
                        Pair pair = new Pair(ProvisioningState.BLE_ONBOARDED, new Right(unit));
                        model.onboardState.postValue(pair);
                        model.continueOnboarding();
                        break;
                    }
                    default: {
                        Intrinsics.checkNotNullParameter(result, "it");
                        model.onboarded = true;
                        Pair pair = new Pair(ProvisioningState.BLE_ONBOARDED, new Right(unit));
                        model.onboardState.postValue(pair);
                        model.continueOnboarding();
                        break;
                    }
                }
                return;
            }
            case 9:
                handleError((Throwable) obj);
                return;
            // Timer ticks: the emitted count is read and ignored, so only the kind decides what
            // checkState does.
            case 10:
                ((Number) obj).longValue();
                checkState();
                return;
            case 11:
                ((Number) obj).longValue();
                checkState();
                return;
            case 12:
                handleError((Throwable) obj);
                return;
            case 13:
                ((Number) obj).longValue();
                checkState();
                return;
            case 14:
                handleError((Throwable) obj);
                return;
            case 15:
                handleError((Throwable) obj);
                return;
            case 16:
                ((Number) obj).longValue();
                checkState();
                return;
            case 17:
                ((Number) obj).longValue();
                checkState();
                return;
            case 18:
                handleError((Throwable) obj);
                return;
            case 19: {
                // The scanned list is posted as a Right, the success side matching the Left that
                // handleError's default posts.
                ArrayList devices = (ArrayList) obj;
                Intrinsics.checkNotNullParameter(devices, "devices");
                model.scannedDevices.postValue(new Right(devices));
                return;
            }
            default:
                handleError((Throwable) obj);
                return;
        }
    }

    /**
     * Called only from accept on timer ticks, so it runs for kinds 10, 11, 13, 16 and 17, and its
     * default branch therefore handles kind 17.
     */
    public final void checkState() {
        Unit unit = Unit.INSTANCE;
        int kind = this.kind;
        Right right = null;
        PsScfOnboardViewModel model = this.model;
        switch (kind) {
            case 10: {
                // Falls through to PROVISIONING_DATA_UNAVAILABLE when the stored value is not a
                // Right or its data or id is null. For example Left(e) leaves right null and posts
                // that error, and so does a Right whose data has a null id.
                Object value = model.provisioningData.getValue();
                if (value instanceof Right) {
                    right = (Right) value;
                }
                if (right != null) {
                    PsProvisioningData data = (PsProvisioningData) right.value;
                    if (data != null) {
                        String id = data.getId();
                        if (id != null) {
                            // An already provisioned device ends the check without posting
                            // anything and without starting another poll.
                            if (model.provisionedDevice != null) {
                                return;
                            }
                            // Poll the provisioning status for the received id.
                            Disposable disposable = model.provisioningStatusDisposable = AppUtilsKt.applySchedulers(model.provisioningRepo.provisioningApi.getProvisioningStatus(id))
                                    .subscribe(new ProvisionConsumer(model, true), new ProvisionConsumer(true, model, 1));
                            // The poll is kept both in provisioningStatusDisposable, which
                            // SubscriptionDisposer kind 1 disposes, and in the model's disposables
                            // collection.
                            model.disposables.add(disposable);
                            return;
                        }
                    }
                }
                Pair pair = new Pair(ProvisioningState.READY_TO_USE, new Left(ProvisioningDataUnavailableError.PROVISIONING_DATA_UNAVAILABLE));
                model.onboardState.postValue(pair);
                return;
            }
            case 11:
                // Only signals the timeout through provisioningTimeout; nothing else in the model
                // is changed here.
                model.provisioningTimeout.postValue(unit);
                return;
            case 13: {
                Object value = model.wifiNetworks.getValue();
                SingleLiveEvent networks = model.wifiNetworks;
                // Report a timeout unless a non-empty network list or an error has already arrived.
                if (value != null) {
                    // Traced: a null value posts the timeout; Left(e) leaves right null and
                    // returns; Right of an empty list posts the timeout; Right of a null list or
                    // of one or more networks returns.
                    Object current = networks.getValue();
                    if (current instanceof Right) {
                        right = (Right) current;
                    }
                    if (right == null) {
                        return;
                    }
                    List list = (List) right.value;
                    if (list == null || list.size() != 0) {
                        return;
                    }
                }
                networks.postValue(new Left(NetworkListTimeoutError.NETWORK_LIST_TIMEOUT));
                // The Wi-Fi list read is cancelled only on the timeout path; every early return
                // above leaves it untouched.
                model.cancelWifiListRead();
                return;
            }
            case 16:
                // The onboarding error state is posted with Right(Unit), so it carries no
                // throwable.
                model.onboardState.postValue(new Pair(ProvisioningState.BLE_ERROR_ONBOARDING, new Right(unit)));
                return;
            default:
                // The timeout error is posted only if there is no provisioned device or no event
                // name yet, but finishOnboarding runs in either case. For example, a set
                // provisionedDevice with eventName still null still posts ADD_PRODUCT_TIMEOUT.
                if (model.provisionedDevice == null || model.eventName == null) {
                    Pair pair = new Pair(ProvisioningState.READY_TO_USE, new Left(AddProductTimeoutError.ADD_PRODUCT_TIMEOUT));
                    model.onboardState.postValue(pair);
                }
                model.finishOnboarding();
                return;
        }
    }
}
