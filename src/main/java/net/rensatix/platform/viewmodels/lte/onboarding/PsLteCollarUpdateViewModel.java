/*
 * Runs a firmware update check for the collar in collarAssociation, publishing the overall step in
 * updateState (from InitialState) and the undocked banner in progressState (from NoneState).
 * startUpdate shows a LoadingState with the pet's photo and name, starts a one-minute timer and
 * verifyCollar's upgrade watch, and requests the product's firmware details, passing them through
 * ScanResultMapper to FirmwareResultConsumer. The timer and the upgrade watch are tracked in both
 * disposables and timerDisposables, so consumers can cancel just those through disposables11 while
 * the firmware request keeps running. Nothing starts while collarAssociation is null.
 */
package net.rensatix.platform.viewmodels.lte.onboarding;

import androidx.lifecycle.FlowLiveDataConversions;
import app.provisioning.ErrorLogConsumer;

import app.ui.widget.Checks;

import app.devices.ActivationErrorMapper;
import app.devices.FenceSaveFactory;
import app.devices.FirmwareResultMapper;
import app.devices.CollarRepository;
import app.devices.OtaPendingMarker;
import app.devices.ProductRequests;
import app.devices.UpgradeRepository;

import app.cradle.state.FirmwareResultConsumer;
import app.cradle.state.InitialState;
import app.cradle.state.LoadingState;
import app.cradle.state.ModelResultConsumer;
import app.cradle.state.NoneState;
import app.cradle.state.CollarUndocked;
import app.cradle.state.OtaProgressConsumer;

import kotlinx.coroutines.flow.MutableStateFlow;
import flow.StateFlowFactory;
import app.logging.Forest;

import androidx.lifecycle.LiveData;

import ble.lte.commands.ScanResultMapper;

import app.util3.AppUtilsKt;
import app.util3.CodeHelpers;
import app.util3.CommonUtils;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;

import java.util.concurrent.TimeUnit;

import net.rensatix.platform.data.models.PsProductType;
import net.rensatix.platform.data.models.lte.PsProvisionedCollarAssociatedWithPet;
import net.rensatix.platform.viewmodels.PsBaseViewModel;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

public final class PsLteCollarUpdateViewModel extends PsBaseViewModel {
    /**
     * Must be set before startUpdate or verifyCollar; both return early while it is null.
     */
    public PsProvisionedCollarAssociatedWithPet collarAssociation;
    public final FenceSaveFactory lteProductRepo;
    public final OtaPendingMarker otaRepo;
    public final MutableStateFlow updateState;
    /**
     * Holds CollarUndocked or NoneState, as set by setProgressVisible.
     */
    public final MutableStateFlow progressState;
    /** The charging base found out of date by the update check (ResultDispatcher kind 11). */
    public final androidx.lifecycle.MutableLiveData cradleModel = new androidx.lifecycle.MutableLiveData();
    /**
     * Holds only the timer and upgrade-watch subscriptions; startUpdate clears it first, so a
     * restart does not leave an old timer running.
     */
    public final CompositeDisposable timerDisposables;
    /** timerDisposables under the name the update consumers clear it by (same set). */
    public final CompositeDisposable disposables11;
    /**
     * LiveData view of updateState, created once in the constructor.
     */
    public final LiveData updateStateLive;

    public PsLteCollarUpdateViewModel(OtaPendingMarker repoOta, FenceSaveFactory repoLteProduct) {
        Checks.checkNotNullParameter(repoOta, "repoOta");
        Checks.checkNotNullParameter(repoLteProduct, "repoLteProduct");
        this.otaRepo = repoOta;
        this.lteProductRepo = repoLteProduct;
        MutableStateFlow create = StateFlowFactory.create(InitialState.INSTANCE);
        this.updateState = create;
        this.updateStateLive = FlowLiveDataConversions.asLiveData(create);
        MutableStateFlow create2 = StateFlowFactory.create(NoneState.INSTANCE);
        this.progressState = create2;
        this.timerDisposables = new CompositeDisposable();
        // Same object, not a copy: clearing either name clears both.
        this.disposables11 = this.timerDisposables;
    }

    /** The update consumers' name for setProgressVisible: true while the collar is off the cradle. */
    public final void setCollarUndocked(boolean isCollarUndocked) {
        setProgressVisible(isCollarUndocked);
    }

    public final void startUpdate() {
        PsProvisionedCollarAssociatedWithPet psProvisionedCollarAssociatedWithPet = this.collarAssociation;
        if (psProvisionedCollarAssociatedWithPet == null) {
            return;
        }
        // The loading screen shows the pet's profile image and name.
        LoadingState loadingState = new LoadingState(psProvisionedCollarAssociatedWithPet.getPet().getProfile().getProfileImage(), psProvisionedCollarAssociatedWithPet.getPet().getProfile().getName());
        this.updateState.setValue(loadingState);
        // clear disposes any timer or upgrade watch left from an earlier call before the new ones
        // start.
        this.timerDisposables.clear();
        // A one-minute timer whose tick goes to ModelResultConsumer kind 0; an error is logged
        // through ErrorLogConsumer kind 7.
        Disposable subscribe = CodeHelpers.createTimerObservable(1L, TimeUnit.MINUTES, "timer(...)").subscribe(new ModelResultConsumer(this, 0), new ErrorLogConsumer(Forest.broadcaster, 7));
        Checks.checkNotNullExpressionValue(subscribe, "subscribe(...)");
        // Added to both sets: disposables ends it with the view model, and timerDisposables lets a
        // restart or a consumer cancel it alone.
        Checks.addDisposable(subscribe, this.disposables);
        Checks.addDisposable(subscribe, this.timerDisposables);
        // The upgrade watch runs alongside the firmware request below, not after it.
        verifyCollar(psProvisionedCollarAssociatedWithPet.getThingName());
        PsProductType productType = psProvisionedCollarAssociatedWithPet.getProductType();
        String thingName = psProvisionedCollarAssociatedWithPet.getThingName();
        FenceSaveFactory fenceSaveFactory = this.lteProductRepo;
        // Fetches the product's firmware through the repository's repoOta and maps it with
        // FirmwareResultMapper; an error is turned into a value by ActivationErrorMapper kind 2,
        // so the chain goes on to ScanResultMapper even on failure.
        Single single = ProductRequests.requestProduct(((CollarRepository) fenceSaveFactory).repoOta, productType, thingName).map(FirmwareResultMapper.INSTANCE).onErrorReturn(new ActivationErrorMapper(2));
        Checks.checkNotNullExpressionValue(single, "onErrorReturn(...)");
        Single flatMap = single.flatMap(new ScanResultMapper(21, this, psProvisionedCollarAssociatedWithPet));
        Checks.checkNotNullExpressionValue(flatMap, "flatMap(...)");
        // Only disposables holds this subscription, so clearing timerDisposables leaves the
        // firmware request running.
        Disposable subscribe2 = AppUtilsKt.ioToMainSingle(flatMap).subscribe(new FirmwareResultConsumer(this, psProvisionedCollarAssociatedWithPet), new ErrorLogConsumer(Forest.broadcaster, 6));
        Checks.checkNotNullExpressionValue(subscribe2, "subscribe(...)");
        Checks.addDisposable(subscribe2, this.disposables);
    }

    /**
     * Asks the OTA repository to filter upgrade products for one product type, taken from
     * collarAssociation, and the given thing name. Each emission goes to OtaProgressConsumer and
     * an error to ModelResultConsumer kind 1; both sets hold the subscription.
     */
    public final void verifyCollar(String thingName) {
        PsProvisionedCollarAssociatedWithPet psProvisionedCollarAssociatedWithPet = this.collarAssociation;
        if (psProvisionedCollarAssociatedWithPet == null) {
            return;
        }
        Observable observable = AppUtilsKt.ioToMainObservable(((UpgradeRepository) this.otaRepo).filterUpgradeProducts(CommonUtils.singletonList2(psProvisionedCollarAssociatedWithPet.getProductType()), CommonUtils.singletonList2(thingName)));
        Disposable subscribe = observable.subscribe(new OtaProgressConsumer(this, psProvisionedCollarAssociatedWithPet), new ModelResultConsumer(this, 1));
        Checks.checkNotNullExpressionValue(subscribe, "subscribe(...)");
        Checks.addDisposable(subscribe, this.disposables);
        Checks.addDisposable(subscribe, this.timerDisposables);
    }

    /**
     * true always shows CollarUndocked; false resets to NoneState only when CollarUndocked is the
     * current value, so a progress state set elsewhere is kept. For example, with progressState at
     * NoneState, false changes nothing.
     */
    public final void setProgressVisible(boolean z) {
        MutableStateFlow stateFlowHolder = this.progressState;
        CollarUndocked collarUndocked = CollarUndocked.INSTANCE;
        if (z) {
            stateFlowHolder.setValue(collarUndocked);
        } else if (Checks.areEqual(stateFlowHolder.getValue(), collarUndocked)) {
            stateFlowHolder.setValue(NoneState.INSTANCE);
        }
    }
}
