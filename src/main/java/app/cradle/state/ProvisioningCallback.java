/*
 * Routes the values and errors of the provisioning view model's RxJava subscriptions into its
 * LiveData fields and disposable groups. One class serves many subscriptions: the kind given at
 * construction picks the branch in accept, which casts the emitted value to the type that
 * subscription produces. Kinds that accept does not list treat the value as a Throwable and go to
 * handleError, which switches on kind again. setLoading and cancelPending are further branches
 * reached from accept for particular kinds. Kind 14 also starts the provisioning timeout, a retry
 * timer and the PROVISION command, subscribing new instances of this class (kinds 5, 19 and 20) as
 * their handlers.
 */
package app.cradle.state;

import com.polidea.rxandroidble3.scan.ScanResult;

import app.actions.FocusRunnable;
import app.commands.CradleCommand;
import kotlin.Pair;
import kotlin.Unit;
import app.either.Right;
import errors.ProvisioningException;
import app.logging.Forest;
import device2.ProvisioningState;
import io.reactivex.rxjava3.functions.Consumer;
import app.schedule.ui.ActionConsumer;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.rxjava3.kotlin.DisposableKt;
import app.util3.AppUtilsKt;
import app.util3.CodeHelpers;
import app.util3.CsdUtilsKt;

import java.util.concurrent.TimeUnit;

import model.errors.ThingNameRequiredError;

import onboarding.state.AfterOnboarding;
import onboarding.state.CradleReady;
import onboarding.state.ErrorState;
import onboarding.state.Unknown;

import net.rensatix.platform.data.models.PsProductType;
import net.rensatix.platform.data.models.PsProvisioningData;
import net.rensatix.platform.data.models.lte.PsLteCradleListResponse;
import net.rensatix.platform.data.models.lte.PsLteCradleResponse;
import net.rensatix.platform.data.models.lte.PsLteProductFound;
import net.rensatix.platform.data.models.rensatix.PsBleDevice;
import net.rensatix.platform.data.models.rensatix.PsBleDeviceKt;
import net.rensatix.platform.data.models.belnelix.PsBelneLixProvisioningResponse;
import net.rensatix.platform.data.models.belnelix.PsWebServiceResultProvisioning;
import net.rensatix.platform.viewmodels.lte.onboarding.PsLteProvisioningViewModel;

/* The kind selects which subscription of the view model this callback serves. */
public final class ProvisioningCallback implements Consumer {
    /**
     * A kind with no case in accept falls to handleError, and with no case there either it ends in
     * DiscoveryFailed on stateLiveData.
     */
    public final int kind;
    /**
     * View model whose LiveData fields and disposable groups most branches write to.
     */
    public final PsLteProvisioningViewModel viewModel;

    public ProvisioningCallback(PsLteProvisioningViewModel psLteProvisioningViewModel, int i) {
        this.kind = i;
        this.viewModel = psLteProvisioningViewModel;
    }

    /**
     * Reports a failed subscription according to kind: some kinds only log, some post an error
     * state to the LiveData that kind feeds, and some also clear disposable groups so related work
     * stops. The checkNotNullParameter call throws NullPointerException on a null throwable before
     * anything is posted. Branches that use setValue rather than postValue must run on the main
     * thread, as LiveData requires.
     */
    public final void handleError(Throwable th) {
        AfterOnboarding afterOnboarding = AfterOnboarding.instance;
        int i = this.kind;
        PsLteProvisioningViewModel psLteProvisioningViewModel = this.viewModel;
        switch (i) {
            case 1:
                Intrinsics.checkNotNullParameter(th, "error");
                Forest.broadcaster.log(th);
                androidx.camera.core.impl.M_2.I(th, psLteProvisioningViewModel.provisioningResult);
                return;
            case 2:
                Intrinsics.checkNotNullParameter(th, "it");
                // Kind 2 does not log; it only posts NetworkError to provisioningData, from any
                // thread.
                psLteProvisioningViewModel.provisioningData.postValue(NetworkError.INSTANCE);
                return;
            case 5:
                Intrinsics.checkNotNullParameter(th, "p0");
                // getClass here only forces a NullPointerException if the view model were null.
                psLteProvisioningViewModel.getClass();
                Forest.broadcaster.log(th);
                return;
            case 7: {
                Intrinsics.checkNotNullParameter(th, "it");
                androidx.lifecycle.MutableLiveData lteStatus = psLteProvisioningViewModel.lteStatus;
                // The label is the name of the ProvisioningException's error code enum constant;
                // any other throwable is labelled "UNKNOWN". The product type is always
                // GPSLTE_COLLAR, whatever produced the error.
                String name = th instanceof ProvisioningException
                        ? ((ProvisioningException) th).errorCode.name() : "UNKNOWN";
                lteStatus.setValue(new Error(name, PsProductType.GPSLTE_COLLAR));
                return;
            }
            case 8:
                Intrinsics.checkNotNullParameter(th, "it");
                // Both provisioning and scan subscriptions are disposed before ErrorBleIssue is
                // set, so those streams emit nothing further after the error is shown.
                psLteProvisioningViewModel.provisioningDisposables.clear();
                psLteProvisioningViewModel.scanDisposables.clear();
                psLteProvisioningViewModel.lteStatus.setValue(ErrorBleIssue.INSTANCE);
                return;
            case 9: {
                Intrinsics.checkNotNullParameter(th, "it");
                String activeThingName = psLteProvisioningViewModel.getActiveThingName();
                // A missing active thing name is passed as an empty string, so UpdateFailed never
                // receives null; the scan subscriptions are cleared afterwards.
                psLteProvisioningViewModel.provisioningData.postValue(new UpdateFailed(activeThingName == null ? "" : activeThingName));
                psLteProvisioningViewModel.scanDisposables.clear();
                return;
            }
            case 11:
                Intrinsics.checkNotNullParameter(th, "it");
                Forest.broadcaster.log(th);
                // Posts BLE_CONNECTED paired with false, the failure counterpart of kind 12 in
                // accept, which posts the same state paired with true.
                psLteProvisioningViewModel.bleState.postValue(new Pair(ProvisioningState.BLE_CONNECTED, Boolean.FALSE));
                return;
            case 13:
                Intrinsics.checkNotNullParameter(th, "it");
                Forest.broadcaster.log(th);
                psLteProvisioningViewModel.bleState.postValue(new Pair(ProvisioningState.NETWORKS_NOT_FOUND, Boolean.TRUE));
                return;
            // Kinds 15, 17 and 20 all post ErrorState(AfterOnboarding); kind 20 handles an error
            // from the two-minute timeout timer that setLoading starts. Only kind 17 also clears
            // the poll and provisioning disposables.
            case 15:
                Intrinsics.checkNotNullParameter(th, "it");
                Forest.broadcaster.log(th);
                psLteProvisioningViewModel.eventChannel.postValue(new ErrorState(afterOnboarding));
                return;
            case 17:
                Intrinsics.checkNotNullParameter(th, "it");
                Forest.broadcaster.log(th);
                psLteProvisioningViewModel.eventChannel.postValue(new ErrorState(afterOnboarding));
                psLteProvisioningViewModel.pollDisposables.clear();
                psLteProvisioningViewModel.provisioningDisposables.clear();
                return;
            case 20:
                Intrinsics.checkNotNullParameter(th, "it");
                Forest.broadcaster.log(th);
                psLteProvisioningViewModel.eventChannel.postValue(new ErrorState(afterOnboarding));
                return;
            default:
                Intrinsics.checkNotNullParameter(th, "it");
                Forest.broadcaster.log(th);
                // Fallback for every other kind: the error is logged and discovery is reported as
                // failed through setValue.
                psLteProvisioningViewModel.stateLiveData.setValue(DiscoveryFailed.INSTANCE);
                return;
        }
    }

    /**
     * Dispatches one emitted value by kind. Each case casts obj to the type its stream emits, so a
     * callback paired with the wrong stream fails with ClassCastException. The
     * checkNotNullParameter calls throw on a null value before any state changes.
     */
    @Override
    public final void accept(Object obj) {
        int i = this.kind;
        PsLteProvisioningViewModel psLteProvisioningViewModel = this.viewModel;
        switch (i) {
            case 0: {
                PsWebServiceResultProvisioning provisioning = (PsWebServiceResultProvisioning) obj;
                Intrinsics.checkNotNullParameter(provisioning, "it");
                // Only the id and url of the service result are kept, wrapped in a Right and
                // posted to provisioningResult.
                psLteProvisioningViewModel.provisioningResult.postValue(new Right(new PsProvisioningData(provisioning.getId(), provisioning.getUrl())));
                return;
            }
            case 3:
                Intrinsics.checkNotNullParameter((PsBelneLixProvisioningResponse) obj, "it");
                // The response content is not used; its arrival alone triggers
                // completeProvisioning.
                psLteProvisioningViewModel.completeProvisioning();
                return;
            case 4: {
                PsLteProductFound found = (PsLteProductFound) obj;
                Intrinsics.checkNotNullParameter(found, "collarFound");
                // Collar search and provisioning subscriptions are disposed first, so those
                // streams stop before Success is posted with the found collar.
                psLteProvisioningViewModel.collarSearchDisposables.clear();
                psLteProvisioningViewModel.provisioningDisposables.clear();
                psLteProvisioningViewModel.lteStatus.postValue(new Success(found));
                return;
            }
            case 6:
                Intrinsics.checkNotNullParameter((PsLteCradleListResponse) obj, "it");
                // Moves to OnboardingCompleted only when lteStatus.getValue() is a CompletingOnboarding.
                // Any other status is left as it is.
                if (psLteProvisioningViewModel.lteStatus.getValue() instanceof CompletingOnboarding) {
                    psLteProvisioningViewModel.lteStatus.setValue(OnboardingCompleted.INSTANCE);
                }
                return;
            case 10:
            case 18:
            case 19:
                ((Number) obj).longValue();
                cancelPending();
                return;
            case 12:
                Intrinsics.checkNotNullParameter((Unit) obj, "it");
                psLteProvisioningViewModel.bleState.postValue(new Pair(ProvisioningState.BLE_CONNECTED, Boolean.TRUE));
                return;
            case 14:
            case 21:
                // Both kinds pass their Boolean to setLoading, which branches on kind again: 14
                // starts provisioning and 21 toggles busyState.
                setLoading((Boolean) obj);
                return;
            case 16: {
                PsLteCradleResponse response = (PsLteCradleResponse) obj;
                Intrinsics.checkNotNullParameter(response, "it");
                String thingName = response.getProduct().getThingName();
                // Polling and provisioning subscriptions are disposed before READY_TO_USE and
                // CradleReady are posted, so neither stream emits after the cradle is reported
                // ready.
                psLteProvisioningViewModel.pollDisposables.clear();
                psLteProvisioningViewModel.provisioningDisposables.clear();
                Pair readyState = new Pair(ProvisioningState.READY_TO_USE, Boolean.TRUE);
                psLteProvisioningViewModel.bleState.postValue(readyState);
                CradleReady cradleReady = new CradleReady(thingName);
                psLteProvisioningViewModel.eventChannel.postValue(cradleReady);
                return;
            }
            case 22: {
                ScanResult result = (ScanResult) obj;
                Intrinsics.checkNotNullParameter(result, "it");
                // DeviceDiscovered is set even when the scan result cannot be converted to a
                // device; in that case scannedCradle is set to null rather than left at its
                // previous value.
                psLteProvisioningViewModel.stateLiveData.setValue(DeviceDiscovered.INSTANCE);
                PsBleDevice device = PsBleDeviceKt.toPsDevice(result);
                GpsLteBleCradleModel cradleModel = device != null ? PsBleDeviceKt.toCradleModel(device) : null;
                psLteProvisioningViewModel.scannedCradle.setValue(cradleModel);
                return;
            }
            default:
                handleError((Throwable) obj);
                return;
        }
    }

    /**
     * Kind 14 starts the provisioning steps and every other kind toggles busyState. Any throwable
     * raised inside, ThingNameRequiredError included, propagates unchanged through rethrow, even
     * though the method declares no throws clause.
     */
    public final void setLoading(boolean z) {
        try {
            switch (this.kind) {
                case 14: {
                    PsLteProvisioningViewModel psLteProvisioningViewModel = this.viewModel;
                    psLteProvisioningViewModel.getClass();
                    TimeUnit unit = TimeUnit.MILLISECONDS;
                    // Starts a 120000 ms (two-minute) timeout. When it fires, kind 19 posts
                    // ErrorState through cancelPending, and an error from the timer goes to kind
                    // 20. ProvisioningRunnable 2 runs through doFinally, which fires on
                    // completion, error or dispose.
                    io.reactivex.rxjava3.disposables.Disposable timeout = CodeHelpers.createTimerObservable(120000L, unit, "timer(...)")
                            .doFinally(new ProvisioningRunnable(psLteProvisioningViewModel, 2))
                            .subscribe(new ProvisioningCallback(psLteProvisioningViewModel, 19),
                                    new ProvisioningCallback(psLteProvisioningViewModel, 20));
                    Intrinsics.checkNotNullExpressionValue(timeout, "subscribe(...)");
                    // The timeout is added to both timeoutDisposables and disposables, so clearing
                    // either group cancels it.
                    DisposableKt.addTo(timeout, psLteProvisioningViewModel.timeoutDisposables);
                    DisposableKt.addTo(timeout, psLteProvisioningViewModel.disposables);
                    this.viewModel.getClass();
                    // Only transport 1 with a true argument sends the command from here; every
                    // other combination calls resumeProvisioning instead. The timeout above is
                    // started in both paths.
                    if (CsdUtilsKt.getProvisioningTransport() == 1 && z) {
                        PsLteProvisioningViewModel model = this.viewModel;
                        FocusRunnable runnable = new FocusRunnable(29, model);
                        // Sending is skipped while provisioning subscriptions are active, so a
                        // repeated true does not send a second PROVISION command. An empty or
                        // disposed group counts as idle.
                        if (model.provisioningDisposables.size() <= 0 || model.provisioningDisposables.isDisposed()) {
                            String thingName = model.thingName;
                            // The thing name is checked before anything else is scheduled, but
                            // after the timeout above has already started, so that timeout stays
                            // running when this error propagates.
                            if (thingName == null) {
                                throw ThingNameRequiredError.INSTANCE;
                            }
                            // Earlier retry timers are disposed so that only one 15000 ms timer is
                            // pending. Its tick goes to an ActionConsumer built with FocusRunnable
                            // 29, its errors go to logErrorGeneral, and ProvisioningRunnable 3
                            // runs in doFinally.
                            model.retryDisposables.clear();
                            io.reactivex.rxjava3.core.Single<Long> timer = io.reactivex.rxjava3.core.Single.timer(15000L, unit);
                            Intrinsics.checkNotNullExpressionValue(timer, "timer(...)");
                            io.reactivex.rxjava3.disposables.Disposable retryTimer = AppUtilsKt.withSchedulers(timer)
                                    .doFinally(new ProvisioningRunnable(model, 3))
                                    .subscribe(new ActionConsumer(runnable, 3), app.provisioning.LogErrorConsumer.logErrorGeneral);
                            Intrinsics.checkNotNullExpressionValue(retryTimer, "subscribe(...)");
                            DisposableKt.addTo(retryTimer, model.retryDisposables);
                            DisposableKt.addTo(retryTimer, model.disposables);
                            // Command errors go to kind 5, which only logs them. Completion goes
                            // to ProvisioningRunnable 4.
                            io.reactivex.rxjava3.core.Completable command = AppUtilsKt.withCompletableSchedulers(
                                    model.cradleRepository.sendCommand(CradleCommand.PROVISION, thingName));
                            ProvisioningRunnable onComplete = new ProvisioningRunnable(model, 4);
                            io.reactivex.rxjava3.disposables.Disposable observer = command.subscribe(onComplete, new ProvisioningCallback(model, 5));
                            // Adding the command to provisioningDisposables is what makes the size
                            // check above skip later calls while the command is outstanding.
                            DisposableKt.addTo(observer, model.provisioningDisposables);
                            DisposableKt.addTo(observer, model.disposables);
                        }
                    } else {
                        this.viewModel.resumeProvisioning();
                    }
                    return;
                }
                default: {
                    PsLteProvisioningViewModel psLteProvisioningViewModel = this.viewModel;
                    // The argument is inverted: true sets busyState to FALSE. False sets it to
                    // TRUE only when busyState.getValue() is FALSE; any other value, null included, is
                    // left alone.
                    if (!z && Intrinsics.areEqual(psLteProvisioningViewModel.busyState.getValue(), Boolean.FALSE)) {
                        psLteProvisioningViewModel.busyState.setValue(Boolean.TRUE);
                    } else if (z) {
                        psLteProvisioningViewModel.busyState.setValue(Boolean.FALSE);
                    }
                    return;
                }
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Acts on a timer tick by kind. Kind 10 signals networkListState with Unit. Kind 18 disposes
     * any provision subscription and posts Unknown. Every other kind, 19 included, posts
     * ErrorState(AfterOnboarding).
     */
    public final void cancelPending() {
        int i = this.kind;
        PsLteProvisioningViewModel psLteProvisioningViewModel = this.viewModel;
        switch (i) {
            case 10:
                psLteProvisioningViewModel.networkListState.postValue(Unit.INSTANCE);
                return;
            case 18: {
                io.reactivex.rxjava3.disposables.Disposable subscription = psLteProvisioningViewModel.provisionSubscription;
                // provisionSubscription may be unset; a null one is skipped rather than disposed.
                if (subscription != null) {
                    subscription.dispose();
                }
                psLteProvisioningViewModel.postEvent(Unknown.instance);
                return;
            }
            default:
                psLteProvisioningViewModel.eventChannel.postValue(new ErrorState(AfterOnboarding.instance));
                return;
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast to T lets callers write throw rethrow(...) while the original
        // throwable, checked or not, propagates unwrapped. The declared RuntimeException is never
        // returned.
        throw (T) thrown;
    }
}
