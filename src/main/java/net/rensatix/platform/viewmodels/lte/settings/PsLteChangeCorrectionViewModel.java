/*
 * Lets the user pick the collar's correction, vibration or a static level, and send it to the
 * collar. The chosen StimulationState lives in stateHolder, which is also stateHolder2,
 * correctionType and the source of liveState, and starts at VibrationStimulation. One-off screen
 * messages such as Idle, SavingMessage, UpdatingMessage and EnabledSaveButton go through
 * mutableMessages, exposed as messages. applyState records a pick and enables saving only when it
 * differs from currentState, while submitCorrection and startPolling each run a retried chain
 * built from LteStateProvider and hand onComplete to a ConnectionResultConsumer. ProductPresenter
 * calls go to lifecycleHelper.
 */
package net.rensatix.platform.viewmodels.lte.settings;

import androidx.lifecycle.FlowLiveDataConversions;
import app.db.room.LifecycleServiceConnection;

import app.ui.widget.Checks;

import app.devices.FenceSaveFactory;

import io.reactivex.rxjava3.disposables.Disposable;

import app.collar.state.CollarUpdating;
import app.collar.state.ConnectionResultConsumer;
import app.collar.state.CorrectionRequestMapper;
import app.collar.state.EnabledSaveButton;
import app.collar.state.Idle;
import app.collar.state.LongScaler;
import app.collar.state.LteSettingsConsumer;
import app.collar.state.LteStateProvider;
import settingsstate.SavingMessage;
import app.collar.state.StaticStimulation;
import app.collar.state.StimulationState;
import settingsstate.UpdatingMessage;
import app.collar.state.VibrationStimulation;

import kotlinx.coroutines.flow.MutableStateFlow;
import flow.StateFlowFactory;
import androidx.fragment.app.UnexpectedStateException;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.util3.AppUtilsKt;

import io.reactivex.rxjava3.core.Observable;

import java.util.concurrent.TimeUnit;

import net.rensatix.platform.data.models.PsBleScanResult;
import net.rensatix.platform.data.models.lte.PsLteCollarInstructionsType;
import net.rensatix.platform.viewmodels.PsBaseViewModel;

import app.ble.connection.ConnectionBinder;

import app.product.ProductPresenter;
import app.product.ProductPresenterImpl;

import app.ble.CommandStep;

import app.error.SwitchRunnable;

import app.functional.Supplier;

public final class PsLteChangeCorrectionViewModel extends PsBaseViewModel implements ProductPresenter {
    public boolean correctionPending;
    public boolean correctionSaved;
    /**
     * Stimulation the collar is taken to have; applyState compares each pick against it to decide
     * whether Save is enabled.
     */
    public StimulationState currentState;
    /**
     * Used only as text in the updating messages; null is shown as an empty string.
     */
    public String pendingThingName;
    /**
     * Receives currentState on every applyState call.
     */
    public StimulationState previousState;
    public final FenceSaveFactory repoLteProduct;
    public final ProductPresenterImpl lifecycleHelper;
    /**
     * Single flow behind stateHolder2, correctionType and liveState; starts at
     * VibrationStimulation.
     */
    public final MutableStateFlow stateHolder;
    /** stateHolder under the name the collar consumer (LteSettingsConsumer) sets it by. */
    public final MutableStateFlow stateHolder2;
    public final LifecycleServiceConnection stateChangeListener;
    /**
     * Same object as messages; set with setValue everywhere except submitCorrection, which uses
     * postValue.
     */
    public final MutableLiveData mutableMessages;
    public PsBleScanResult scanResult;
    public ConnectionBinder dialogFlag;
    public boolean ready;
    public final LiveData liveState;
    public final MutableLiveData messages;
    /** The base view model's Bluetooth state (enableBluetooth posts to it), for the correction screen. */
    @SuppressWarnings("unchecked")
    public final LiveData<Boolean> bluetoothEnabledAlias = (LiveData<Boolean>) (LiveData) bluetoothStateEvent;
    public PsLteCollarInstructionsType instructionsType;
    /** The chosen stimulation (stateHolder), under the name the correction screen reads it. */
    public final MutableStateFlow correctionType;
    /** Picking static correction while no level is set starts it at level 1. */
    public boolean autoSelectStaticLevel = true;

    public PsLteChangeCorrectionViewModel(FenceSaveFactory repoLteProduct) {
        Checks.checkNotNullParameter(repoLteProduct, "repoLteProduct");
        this.repoLteProduct = repoLteProduct;
        this.lifecycleHelper = new ProductPresenterImpl(repoLteProduct);
        MutableLiveData mutableLiveData = new MutableLiveData();
        this.mutableMessages = mutableLiveData;
        this.messages = mutableLiveData;
        MutableStateFlow create = StateFlowFactory.create(VibrationStimulation.INSTANCE);
        this.stateHolder = create;
        this.stateHolder2 = create;
        this.correctionType = create;
        // One LiveData view is created here, so all observers share it.
        this.liveState = FlowLiveDataConversions.asLiveData(create);
        this.stateChangeListener = new LifecycleServiceConnection(4, this);
    }

    /**
     * Snapshots the chosen stimulation first, so picks made during the update do not change what
     * is sent; the same snapshot goes to CommandStep and to the completion step.
     */
    public final void startPolling(String thingName, Supplier onComplete) {
        StimulationState stimulationState = (StimulationState) this.stateHolder.getValue();
        String str = this.pendingThingName;
        // The updating message starts with a count of 0 for the pending thing name.
        CollarUpdating collarUpdating = new CollarUpdating(str == null ? "" : str, 0);
        String str2 = this.pendingThingName;
        MutableLiveData mutableLiveData = this.mutableMessages;
        mutableLiveData.setValue(new UpdatingMessage(str2 == null ? "" : str2, collarUpdating));
        // A three-second countdown runs alongside the correction update
        Observable mergeWith = Observable.intervalRange(1L, 3L, 1L, 1L, TimeUnit.SECONDS).map(LongScaler.instance).mergeWith(AppUtilsKt.deferredWithRetry((app.functional.Supplier) new LteStateProvider(this, 1)::invoke).flatMapCompletable(new CommandStep(this, thingName, stimulationState, 20)));
        Checks.checkNotNullExpressionValue(mergeWith, "mergeWith(...)");
        // doOnComplete runs SwitchRunnable kind 9 with the snapshot after both parts finish; each
        // tick goes to LteSettingsConsumer kind 3 and any error to ConnectionResultConsumer with
        // onComplete.
        Disposable subscribe = AppUtilsKt.ioToMainObservable(mergeWith).doOnComplete(new SwitchRunnable(9, this, stimulationState)).subscribe(new LteSettingsConsumer(this, 3), new ConnectionResultConsumer(onComplete, this));
        Checks.checkNotNullExpressionValue(subscribe, "subscribe(...)");
        Checks.addDisposable(subscribe, this.disposables);
    }

    /**
     * Moves currentState into previousState, publishes the pick, then enables Save when the pick
     * differs. A vibration pick differs unless currentState equals it; a static pick differs when
     * currentState is not static or has another level. For example, with currentState at static
     * level 2, picking level 2 gives false and level 3 gives true. currentState itself is not
     * updated here.
     */
    public final void applyState(StimulationState stimulSate) {
        boolean z;
        StimulationState stimulationState = null;
        this.previousState = this.currentState;
        this.stateHolder.setValue(stimulSate);
        if (stimulSate instanceof VibrationStimulation) {
            z = !Checks.areEqual(stimulSate, this.currentState);
        } else if (stimulSate instanceof StaticStimulation) {
            StimulationState stimulationState2 = this.currentState;
            if (stimulationState2 instanceof StaticStimulation) {
                stimulationState = stimulationState2;
            }
            StaticStimulation staticStimulation = (StaticStimulation) stimulationState;
            z = staticStimulation == null || ((StaticStimulation) stimulSate).level != staticStimulation.level;
        } else {
            // Only vibration and static picks are handled; any other StimulationState ends here.
            throw new UnexpectedStateException(11);
        }
        this.mutableMessages.setValue(new EnabledSaveButton(z));
    }

    @Override
    public final void dispose() {
        // Disposes only lifecycleHelper's work; this.disposables is not touched here.
        this.lifecycleHelper.dispose();
    }

    @Override
    public final LiveData getLoadingState() {
        return FlowLiveDataConversions.asLiveData(this.lifecycleHelper.loading);
    }

    @Override
    public final void loadProducts() {
        this.lifecycleHelper.loadProducts();
    }

    /**
     * Only posts Idle to the message stream; the chosen stimulation is left unchanged.
     */
    public final void showIdle() {
        this.mutableMessages.setValue(Idle.INSTANCE);
    }

    @Override
    public final void stopLoading() {
        this.lifecycleHelper.stopLoading();
    }

    /**
     * Shows SavingMessage, then feeds the retried LteStateProvider kind 0 source into
     * CorrectionRequestMapper for this thing name. Each result goes to ConnectionResultConsumer
     * with onComplete and an error goes to LteSettingsConsumer kind 0.
     */
    public final void submitCorrection(String collarThingName, Supplier onComplete) {
        Checks.checkNotNullParameter(collarThingName, "collarThingName");
        // postValue, unlike setValue, hands the message to the main thread later rather than at
        // once.
        this.mutableMessages.postValue(SavingMessage.instance);
        Observable flatMapObservable = AppUtilsKt.deferredWithRetry((app.functional.Supplier) new LteStateProvider(this, 0)::invoke).flatMapObservable(new CorrectionRequestMapper(this, collarThingName, 0));
        Checks.checkNotNullExpressionValue(flatMapObservable, "flatMapObservable(...)");
        Disposable subscribe = AppUtilsKt.ioToMainObservable(flatMapObservable).subscribe(new ConnectionResultConsumer(this, onComplete), new LteSettingsConsumer(this, 0));
        Checks.checkNotNullExpressionValue(subscribe, "subscribe(...)");
        Checks.addDisposable(subscribe, this.disposables);
    }
}
