/*
 * Drives the screen that turns a collar's fence on or off, keeping its progress in the state flow,
 * which starts at Initial. sendTurnFenceCommand puts a fresh SearchingForCollar and calls
 * refreshState, which clears that state's error and calls toggleFence. toggleFence checks
 * Bluetooth, location and fine-location access, parks the search as PENDING or DONE when one is
 * missing, and otherwise scans for the collar and hands the result to TurnFenceLambda.
 * loadCollarStatus runs a separate retried command chain whose first result or error goes to
 * TurnFenceUpdateLambda with the original settings. collar must be set before any state change,
 * and the ProductPresenter calls go to lifecycleHelper.
 */
package net.rensatix.platform.viewmodels.lte.dashboard.turnfenceonoff;

import androidx.lifecycle.FlowLiveDataConversions;
import app.db.room.LifecycleServiceConnection;

import app.ui.widget.Checks;

import app.dordavel.Initial;
import app.dordavel.FenceState;
import app.dordavel.SavingSettings;
import app.dordavel.SearchingForCollar;
import app.dordavel.TurnFenceLambda;
import app.dordavel.TurnFenceUpdateLambda;
import app.dordavel.Unselected;

import app.devices.FenceSaveFactory;
import app.devices.CollarRepository;

import kotlinx.coroutines.flow.MutableStateFlow;
import flow.StateFlowFactory;
import android.content.Context;

import app.util3.AppUtilsKt;
import app.util3.FlowExtensions;
import app.util3.PlatformUtils;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;

import java.util.concurrent.TimeUnit;

import app.ble.CommandStep;

import app.ble.connection.ConnectionBinder;

import app.di.AppContext;

import app.actions.FocusRunnable;

import app.product.ProductPresenter;
import app.product.ProductPresenterImpl;

import androidx.lifecycle.LiveData;

import net.rensatix.platform.data.models.lte.PsLteCollar;
import net.rensatix.platform.viewmodels.PsBaseViewModel;

public final class PsLteTurnFenceOnOffViewModel extends PsBaseViewModel implements ProductPresenter {
    /**
     * The collar acted on; every path that builds a SearchingForCollar reads it, so the screen
     * must set it before any search starts.
     */
    public PsLteCollar collar;
    public ConnectionBinder fenceDialog;
    public boolean fenceOn;
    public final LifecycleServiceConnection statusListener;
    public final FenceSaveFactory productRepo;
    /**
     * Receives every ProductPresenter call below; its loading flow backs getLoadingState.
     */
    public final ProductPresenterImpl lifecycleHelper;
    /**
     * Current step of the fence change, read back as a FenceState; refreshState acts only while it
     * holds a SearchingForCollar.
     */
    public final MutableStateFlow state;

    public PsLteTurnFenceOnOffViewModel(FenceSaveFactory repoLteProduct) {
        Checks.checkNotNullParameter(repoLteProduct, "repoLteProduct");
        this.productRepo = repoLteProduct;
        // Built on the same repository, so product loading uses the one passed in.
        this.lifecycleHelper = new ProductPresenterImpl(repoLteProduct);
        this.state = StateFlowFactory.create(Initial.INSTANCE);
        this.statusListener = new LifecycleServiceConnection(3, this);
    }

    /**
     * Builds a deferred, retried source (FocusRunnable kind 28) and feeds its result into
     * CommandStep with the thing name and MAC (kind 17). Only the first emission is kept, or an
     * error if none arrives; success goes to TurnFenceUpdateLambda kind 0, failure to kind 1, both
     * given originalState. The subscription joins disposables.
     */
    public final void loadCollarStatus(final String thingName, final String mac, final SavingSettings originalState) {
        Observable flatMapObservable = AppUtilsKt.deferredWithRetry(new FocusRunnable(28, this)).flatMapObservable(new CommandStep(thingName, this, mac, 17));
        Checks.checkNotNullExpressionValue(flatMapObservable, "flatMapObservable(...)");
        Checks.addDisposable(FlowExtensions.subscribeWith(AppUtilsKt.firstOrError(AppUtilsKt.ioToMainObservable(flatMapObservable)), new TurnFenceUpdateLambda(this, originalState, 0), new TurnFenceUpdateLambda(this, originalState, 1)), this.disposables);
    }

    /**
     * Retries only from a SearchingForCollar state: it swaps in a copy whose error is null
     * (withError) and runs toggleFence again. Any other state, such as Initial, leaves everything
     * unchanged. For example, after a PENDING search caused by Bluetooth being off, a call once
     * Bluetooth is on clears the error and starts the scan.
     */
    public final void refreshState() {
        MutableStateFlow stateFlowHolder = this.state;
        FenceState fenceState = (FenceState) stateFlowHolder.getValue();
        SearchingForCollar searchingForCollar;
        if (fenceState instanceof SearchingForCollar) {
            searchingForCollar = (SearchingForCollar) fenceState;
        } else {
            searchingForCollar = null;
        }
        if (searchingForCollar != null) {
            stateFlowHolder.setValue(SearchingForCollar.withError(searchingForCollar, null));
            toggleFence();
        }
    }

    /**
     * Starts a fresh attempt with a SearchingForCollar that has no error, so refreshState always
     * finds a search state and goes on to toggleFence.
     */
    public final void sendTurnFenceCommand() {
        MutableStateFlow stateFlowHolder = this.state;
        PsLteCollar psLteCollar = this.collar;
        if (psLteCollar == null) {
            Checks.throwUninitializedPropertyAccessException("collar");
            psLteCollar = null;
        }
        stateFlowHolder.setValue(new SearchingForCollar(psLteCollar));
        refreshState();
    }

    public final void toggleFence() {
        // Bluetooth and location must both be on before the collar can be scanned for
        boolean z = AppUtilsKt.isBluetoothEnabled(AppContext.get()) && Checks.isLocationEnabled(AppContext.get());
        MutableStateFlow stateFlowHolder = this.state;
        if (!z) {
            PsLteCollar psLteCollar = this.collar;
            if (psLteCollar == null) {
                Checks.throwUninitializedPropertyAccessException("collar");
                psLteCollar = null;
            }
            // PENDING covers Bluetooth or location being off; a later refreshState re-runs these
            // checks from this state.
            stateFlowHolder.setValue(new SearchingForCollar(psLteCollar, Unselected.PENDING));
            return;
        }
        // Checked only after Bluetooth and location pass; a refusal leaves the search at DONE and
        // no scan starts.
        if (!AppUtilsKt.hasFineLocationAccess(AppContext.get(), true)) {
            PsLteCollar psLteCollar2 = this.collar;
            if (psLteCollar2 == null) {
                Checks.throwUninitializedPropertyAccessException("collar");
                psLteCollar2 = null;
            }
            stateFlowHolder.setValue(new SearchingForCollar(psLteCollar2, Unselected.DONE));
            return;
        }
        PsLteCollar psLteCollar3 = this.collar;
        if (psLteCollar3 == null) {
            Checks.throwUninitializedPropertyAccessException("collar");
            psLteCollar3 = null;
        }
        // Both checks passed: the search state is reset to its plain form before the scan starts.
        stateFlowHolder.setValue(new SearchingForCollar(psLteCollar3));
        PsLteCollar psLteCollar4 = this.collar;
        if (psLteCollar4 == null) {
            Checks.throwUninitializedPropertyAccessException("collar");
            psLteCollar4 = null;
        }
        // The scan looks for the collar by its formatted MAC address together with its thing name.
        String formatMacAddress = PlatformUtils.formatMacAddress(psLteCollar4.getMacAddress());
        Context context = AppContext.get();
        PsLteCollar psLteCollar5 = this.collar;
        if (psLteCollar5 == null) {
            Checks.throwUninitializedPropertyAccessException("collar");
            psLteCollar5 = null;
        }
        // delaySubscription waits one second before the scan starts and delay holds its result for
        // another 1000 ms, so a result reaches the subscriber about two seconds plus scan time
        // after this call.
        Single delay = ((CollarRepository) this.productRepo).scanForCollar(context, formatMacAddress, psLteCollar5.getThingName()).delaySubscription(1L, TimeUnit.SECONDS).delay(1000L, TimeUnit.MILLISECONDS);
        Checks.checkNotNullExpressionValue(delay, "delay(...)");
        // TurnFenceLambda kind 0 takes the scan result and kind 1 the error; the subscription is
        // held in disposables.
        Checks.addDisposable(FlowExtensions.subscribeWith(AppUtilsKt.ioToMainSingle(delay), new TurnFenceLambda(this, 0), new TurnFenceLambda(this, 1)), this.disposables);
    }

    @Override
    public final void dispose() {
        // Disposes only lifecycleHelper's work; this method does not touch this.disposables.
        this.lifecycleHelper.dispose();
    }

    @Override
    public final LiveData getLoadingState() {
        // Each call wraps the helper's loading flow in a new LiveData.
        return FlowLiveDataConversions.asLiveData(this.lifecycleHelper.loading);
    }

    @Override
    public final void loadProducts() {
        this.lifecycleHelper.loadProducts();
    }

    @Override
    public final void stopLoading() {
        this.lifecycleHelper.stopLoading();
    }

    // The screen's names for the steps above (ActLteTurnFenceOnOff, TurnFenceTask).

    /** The screen's first step from Initial: searches for the collar and then sends the fence change. */
    public final void showIdle() {
        sendTurnFenceCommand();
    }

    /** Sends the wanted fence state: a fresh search for the collar, then the command. */
    public final void submitFenceState() {
        sendTurnFenceCommand();
    }

    /** After a permission or settings prompt: searches again while the search is pending. */
    public final void fetchFence() {
        refreshState();
    }
}
