/*
 * Routes RxJava callbacks from the provisioning flow into the view model's subjects, flows and
 * disposable sets, with the kind field choosing what each callback does. accept is the entry
 * point. Some kinds act on the value directly, error kinds go to handleError, timer kinds go to
 * onTimerElapsed, and kinds 9 and 13 go to onProvisioningStart. onProvisioningStart builds kinds
 * 18 and 19 itself as the success and error subscribers of its two-minute timer, so both outcomes
 * of that timer post an after-onboarding error state.
 */
package app.onboarding.rx;

import io.reactivex.rxjava3.functions.Consumer;

import androidx.camera.core.impl.M_2;

import app.actions.DatePickerActions;

import app.api.ProvisioningCommand;

import adapters.FunctionConsumer;

import app.devices2.BleScanResult;

import app.either.Left;
import app.either.Right;


import app.errors.WrongPasswordError;

import app.provisioning.ProvisionStep;
import app.util3.AppUtilsKt;
import app.util3.CodeHelpers;
import app.util3.CsdUtilsKt;

import io.reactivex.rxjava3.core.Single;

import onboarding.state.AfterOnboarding;
import onboarding.state.ErrorState;
import onboarding.state.InvalidNetworkCredentials;
import onboarding.state.Unknown;

import device2.ProvisioningState;
import provisioning.errors.ThingNameRequiredError;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import net.rensatix.platform.data.models.PsProvisioningData;
import net.rensatix.platform.data.models.ota.PsVersionStateResponse;
import net.rensatix.platform.data.models.ota.PsVersionStateResponseKt;
import net.rensatix.platform.data.models.belnelix.PsWebServiceResultProvisioning;
import net.rensatix.platform.viewmodels.torsavo.onboarding.PsScf3ProvisioningViewModel;

public final class ProvisioningConsumer implements Consumer {
    /**
     * Selects the branch in accept, handleError, onProvisioningStart and onTimerElapsed. A kind
     * that matches no case in a method falls into that method's default branch.
     */
    public final int kind;
    public final PsScf3ProvisioningViewModel viewModel;

    public ProvisioningConsumer(PsScf3ProvisioningViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    /**
     * Maps a failure to view model state by kind. Several branches log the error and then publish
     * a fixed state. Only kinds 6 and 7 look at the error's type, and kind 23 publishes the error
     * itself wrapped in Left.
     */
    public final void handleError(Throwable error) {
        switch (this.kind) {
            case 1:
                timber.log.Timber.Forest.d(error);
                M_2.I(error, this.viewModel.provisioningData);
                return;
            case 3:
                this.viewModel.upgradeStateSubject.setValue(UpdateCheckFailed.INSTANCE);
                return;
            case 5:
                // updateDisposables is cleared before progress is reset to 0 with FALSE, the
                // failing counterpart of the (100, TRUE) pair that ProgressConsumer sets.
                this.viewModel.updateDisposables.clear();
                this.viewModel.connectThing.setValue(new kotlin.Pair(0, Boolean.FALSE));
                return;
            case 10:
                timber.log.Timber.Forest.d(error);
                this.viewModel.provisioningStateSubject.setValue(ProvisioningState.BLE_NOT_CONNECTED);
                return;
            case 14:
                timber.log.Timber.Forest.d(error);
                this.viewModel.provisioningTrigger.setValue(new ErrorState(AfterOnboarding.INSTANCE));
                return;
            case 21:
                timber.log.Timber.Forest.d(error);
                this.viewModel.logTrigger.setValue(Boolean.TRUE);
                return;
            case 7:
                // A WrongPasswordError maps to InvalidNetworkCredentials, and any other error maps
                // to Unknown. Kind 6 below does exactly the same.
                if (error instanceof WrongPasswordError) {
                    this.viewModel.updateProvisioningState(InvalidNetworkCredentials.INSTANCE);
                    return;
                } else {
                    this.viewModel.updateProvisioningState(Unknown.INSTANCE);
                    return;
                }
            case 6:
                if (error instanceof WrongPasswordError) {
                    this.viewModel.updateProvisioningState(InvalidNetworkCredentials.INSTANCE);
                    return;
                } else {
                    this.viewModel.updateProvisioningState(Unknown.INSTANCE);
                    return;
                }
            case 12:
                timber.log.Timber.Forest.d(error);
                this.viewModel.provisioningStateSubject.setValue(ProvisioningState.NETWORKS_NOT_FOUND);
                return;
            case 19:
                timber.log.Timber.Forest.d(error);
                this.viewModel.provisioningTrigger.setValue(new ErrorState(AfterOnboarding.INSTANCE));
                return;
            case 23:
                this.viewModel.connectThingTrigger.setValue(new Left(error));
                return;
            default:
                // Repeats until g accepts the value just read by h together with a new
                // ErrorState(Unknown). The new state does not depend on the old value.
                kotlinx.coroutines.flow.MutableStateFlow stateFlowHolder = this.viewModel._coreState;
                // Reached by kinds 15, 16 and any kind above 23, which accept sends here from its
                // own default branch.
                Object value;
                do {
                    value = stateFlowHolder.getValue();
                } while (!stateFlowHolder.compareAndSet(value, new ErrorState(Unknown.INSTANCE)));
                return;
        }
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                PsWebServiceResultProvisioning result = (PsWebServiceResultProvisioning) obj;
                // Publishes the service result's id and url as a Right, the success side of
                // provisioningData.
                this.viewModel.provisioningData.setValue(new Right(new PsProvisioningData(result.getId(), result.getUrl())));
                return;
            case 1:
                handleError((Throwable) obj);
                return;
            case 2:
                PsVersionStateResponse state = (PsVersionStateResponse) obj;
                // An available upgrade takes precedence over updating. When neither holds,
                // ProvisionStep.UP_TO_DATE is emitted.
                this.viewModel.upgradeStateSubject.setValue(PsVersionStateResponseKt.isUpgradeAvailable(state) ? ProvisionStep.UPGRADE_AVAILABLE : PsVersionStateResponseKt.isUpdating(state) ? ProvisionStep.UPDATING : ProvisionStep.UP_TO_DATE);
                return;
            case 3:
                handleError((Throwable) obj);
                return;
            case 4:
                // The emitted value is ignored, so any emission triggers the web submission.
                this.viewModel.submitProvisioningWeb();
                return;
            case 5:
                handleError((Throwable) obj);
                return;
            case 6:
                handleError((Throwable) obj);
                return;
            case 7:
                handleError((Throwable) obj);
                return;
            case 8:
                onTimerElapsed();
                return;
            case 10:
                handleError((Throwable) obj);
                return;
            case 11:
                this.viewModel.provisioningStateSubject.setValue(ProvisioningState.BLE_CONNECTED);
                return;
            case 12:
                handleError((Throwable) obj);
                return;
            case 13:
                // Kinds 13 and 9 both go to onProvisioningStart, which switches on kind again: 9
                // restarts provisioning and 13 starts the timed flow. Unboxing means a null value
                // would throw NullPointerException.
                onProvisioningStart((Boolean) obj);
                return;
            case 9:
                onProvisioningStart((Boolean) obj);
                return;
            case 14:
                handleError((Throwable) obj);
                return;
            case 17:
                onTimerElapsed();
                return;
            case 18:
                onTimerElapsed();
                return;
            case 19:
                handleError((Throwable) obj);
                return;
            case 20:
                BleScanResult scanResult = (BleScanResult) obj;
                // Reuses the current list or starts a new one. The list is published before the
                // result is added, so the value held by wifiListSubject is the same object that
                // then receives the scan result.
                ArrayList arrayList = (ArrayList) this.viewModel.wifiListSubject.getValue();
                if (arrayList == null) {
                    arrayList = new ArrayList<>();
                }
                this.viewModel.wifiListSubject.setValue(arrayList);
                arrayList.add(scanResult);
                // After the add the size is at least 1, so the delay is always 0 seconds. The
                // timer then runs DatePickerActions kind 8 with the list, errors go to
                // logDefaultError, and the subscription is kept in compositeDisposable.
                io.reactivex.rxjava3.disposables.Disposable subscribe = CodeHelpers.createTimerObservable(arrayList.size() <= 0 ? 1L : 0L, TimeUnit.SECONDS, "timer(...)").subscribe(new DatePickerActions(8, this.viewModel, arrayList), LoggingConsumer.logDefaultError);
                this.viewModel.compositeDisposable.add(subscribe);
                return;
            case 21:
                handleError((Throwable) obj);
                return;
            case 22:
                this.viewModel.connectThingTrigger.setValue(new Right(Boolean.TRUE));
                return;
            default:
                handleError((Throwable) obj);
                return;
        }
    }

    /**
     * Kind 9 only restarts provisioning. Every other kind first starts a 120000 ms (two-minute)
     * timeout whose success and error both post an after-onboarding error. It then either polls
     * provisioning status or, when the transport code is 1 and this is a retry, sends a
     * provisioning command alongside a 15-second fallback timer.
     */
    public final void onProvisioningStart(boolean isRetry) {
        switch (this.kind) {
            case 9:
                this.viewModel.restartProvisioning();
                return;
            default:
                PsScf3ProvisioningViewModel model = this.viewModel;
                TimeUnit unit = TimeUnit.MILLISECONDS;
                io.reactivex.rxjava3.disposables.Disposable subscribe = CodeHelpers.createTimerObservable(120000L, unit, "timer(...)").doFinally(new StartProvisioningDoOnTerminate(model, 5))
                        .subscribe(new ProvisioningConsumer(model, 18), new ProvisioningConsumer(model, 19));
                // The timeout joins both bleDisposables and compositeDisposable, so it is tracked
                // by each set.
                model.bleDisposables.add(subscribe);
                model.compositeDisposable.add(subscribe);
                if (CsdUtilsKt.getProvisioningTransport() == 1 && isRetry) {
                    ViewModelFunctionReference fallback = new ViewModelFunctionReference(0, model, PsScf3ProvisioningViewModel.class, "fallbackProvisioning",
                            "fallbackProvisioning()V", 0);
                    // Only start a new provisioning call when none is pending
                    if (model.provisioningCallDisposables.size() <= 0 || model.provisioningCallDisposables.isDisposed()) {
                        String thingName = model.thingName;
                        // A missing thing name aborts here by throwing ThingNameRequiredError
                        // unchecked through sneakyThrow. The two-minute timeout above is already
                        // running at that point.
                        if (thingName == null) {
                            throw sneakyThrow(ThingNameRequiredError.INSTANCE);
                        }
                        model.fallbackTimerDisposables.clear();
                        Single<Long> timer = Single.timer(15000L, unit);
                        // The reference to fallbackProvisioning is handed to FunctionConsumer as
                        // the timer's success handler. StartProvisioningDoOnTerminate kind 3 runs
                        // when the timer ends, whether it succeeds or fails.
                        io.reactivex.rxjava3.disposables.Disposable fallbackTimer = AppUtilsKt.ioToMainSingle(timer).doFinally(new StartProvisioningDoOnTerminate(model, 3))
                                .subscribe(new FunctionConsumer(fallback, 4), LoggingConsumer.logStreamError);
                        model.fallbackTimerDisposables.add(fallbackTimer);
                        model.compositeDisposable.add(fallbackTimer);
                        // The command runs alongside the fallback timer. Its disposable goes into
                        // provisioningCallDisposables, the set that the pending check above reads
                        // on the next call.
                        io.reactivex.rxjava3.core.Completable request = AppUtilsKt.ioToMain(model.provisioningRepository.sendProvisioningCommand(ProvisioningCommand.INSTANCE, thingName));
                        StartProvisioningDoOnTerminate onComplete = new StartProvisioningDoOnTerminate(model, 4);
                        app.logging.TreeBroadcaster tree = app.logging.Forest.INSTANCE;
                        io.reactivex.rxjava3.disposables.Disposable observer = request.subscribe(onComplete, new app.provisioning.ErrorLogConsumer(tree, 9));
                        model.provisioningCallDisposables.add(observer);
                        model.compositeDisposable.add(observer);
                    }
                } else {
                    // Taken when the transport code is not 1 or this is not a retry.
                    this.viewModel.pollProvisioningStatus();
                }
                return;
        }
    }

    /**
     * Kind 8 signals timerElapsed. Kind 17 disposes the connect subscription, if there is one,
     * before marking the state Unknown. Every other kind, including 18 from the two-minute
     * timeout, posts an after-onboarding error.
     */
    public final void onTimerElapsed() {
        switch (this.kind) {
            case 8:
                this.viewModel.timerElapsed.setValue(kotlin.Unit.INSTANCE);
                return;
            case 17:
                io.reactivex.rxjava3.disposables.Disposable disposable = this.viewModel.connectSubscription;
                if (disposable != null) {
                    disposable.dispose();
                }
                this.viewModel.updateProvisioningState(Unknown.INSTANCE);
                return;
            default:
                this.viewModel.provisioningTrigger.setValue(new ErrorState(AfterOnboarding.INSTANCE));
                return;
        }
    }

    // Rethrows a checked throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the throwable leaves unchanged. The declared
        // RuntimeException return type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
