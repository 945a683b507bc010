package net.rensatix.platform.viewmodels.gpsb.home.fence;

import java.time.LocalDate;
import java.util.Collections;
import java.util.Map;

import app.actions.MultiCaseFunction1;
import io.reactivex.rxjava3.core.Observable;
import kotlin.Pair;

import androidx.lifecycle.FlowLiveDataConversions;
import androidx.lifecycle.LiveData;
import app.ui.gpsb.MapDataSetter;
import net.rensatix.platform.data.models.gpsb.PsGpsbChartTimePeriod;

import app.ui.gpsb.GpsbInsightsViewModel;

import app.fence.DisplayMode;
import app.fence.FenceBoundaryConsumer;
import app.fence.LoadingState;



import app.devices.GpsbProductRepository;
import app.devices.OtaUpdateTask;

import flow.SettingsTabHost;
import kotlinx.coroutines.flow.MutableStateFlow;

import androidx.lifecycle.MutableLiveData;

import app.util3.AppUtilsKt;

import io.reactivex.rxjava3.disposables.Disposable;

import net.rensatix.platform.data.models.gpsb.PsGpsbActivityType;

public final class PsGpsbFenceViewModel extends GpsbInsightsViewModel {
    public final MutableStateFlow fenceStatus;
    public final MutableStateFlow selectedThing;
    public final MutableLiveData errorMessage;
    public final MutableLiveData loading;
    public final MutableLiveData detailLevel;
    public final OtaUpdateTask repo;
    /** The product shown (the same flow as selectedThing). */
    public final MutableStateFlow thingNameState;
    /** The fence's status (app.fence.FenceStatus): hub unassigned, no boundary, no collars, boundary not saved, completed. */
    public final MutableStateFlow mapState;
    /** Alerts of the collars whose correction settings did not reach them. */
    public final MutableStateFlow failedCollars;

    public PsGpsbFenceViewModel(OtaUpdateTask repo) {
        super(repo);
        this.repo = repo;
        this.fenceStatus = SettingsTabHost.create(Collections.emptyList());
        this.selectedThing = SettingsTabHost.create((Object) null);
        this.thingNameState = this.selectedThing;
        this.mapState = SettingsTabHost.create((Object) null);
        this.failedCollars = SettingsTabHost.create(Collections.emptyList());
        this.errorMessage = new MutableLiveData();
        this.loading = new MutableLiveData();
        // detailLevel starts at SHORT, so the first onTypeChanged call expands it to FULL.
        this.detailLevel = new MutableLiveData(DisplayMode.SHORT);
    }

    // Expands to FULL; collapses back to SHORT when the already selected type is chosen again.
    @Override
    public final void onTypeChanged(PsGpsbActivityType newType) {
        // Any level other than FULL, including no value, becomes FULL whatever newType is.
        if (this.detailLevel.getValue() != DisplayMode.FULL) {
            if (this.detailLevel.getValue() != DisplayMode.FULL) {
                this.detailLevel.setValue(DisplayMode.FULL);
                return;
            }
            return;
        }
        // Collapses only when newType is the same instance already held by typeLiveData. Choosing
        // a different type while FULL leaves it FULL.
        if (this.typeLiveData.getValue() == newType && this.detailLevel.getValue() != DisplayMode.SHORT) {
            this.detailLevel.setValue(DisplayMode.SHORT);
        }
    }

    public final void fetchThing(String thingName) {
        // Set before subscribing, so observers see the loading state before any boundary result.
        this.loading.setValue(LoadingState.INSTANCE);
        // repo must be a GpsbProductRepository or this cast throws ClassCastException. The two
        // consumers are told apart by the tags 0 and 1.
        Disposable subscription = AppUtilsKt.ioToMainObservable(((GpsbProductRepository) this.repo).observeBoundary(thingName)).subscribe(new FenceBoundaryConsumer(this, 0), new FenceBoundaryConsumer(this, 1));
        // Each call adds a new subscription. Earlier ones are not cancelled here.
        this.disposables.add(subscription);
    }

    /** The base unit's product as LiveData (bindWithProducts keeps it current). */
    public final LiveData observeProductByThingName(String thingName) {
        return FlowLiveDataConversions.asLiveData(this.selectedThing);
    }

    /**
     * Loads the tab's data: each product and collar list of the base unit goes through
     * MultiCaseFunction1 kind 15 (the product into thingNameState, the fence status into mapState,
     * the collars whose correction failed into failedCollars) and the collars into fenceStatus
     * (the fence's pet list); the activity of the month up to today goes into the chart data
     * (MapDataSetter recomputes the totals).
     */
    public final void bindWithProducts(String thingName) {
        GpsbProductRepository repository = (GpsbProductRepository) this.repo;
        Observable productAndCollars = Observable.combineLatest(repository.observeProductByThingName(thingName),
                repository.observePetCollars(thingName), (product, collars) -> new Pair(product, collars));
        this.disposables.add(AppUtilsKt.ioToMainObservable(productAndCollars)
                .subscribe(pair -> {
                    new MultiCaseFunction1(15, this).invoke(pair);
                    this.fenceStatus.setValue(((Pair) pair).getSecond());
                }, error -> this.errorMessage.setValue(error)));
        this.disposables.add(AppUtilsKt.ioToMainObservable(repository.observeActivity(thingName, LocalDate.now().toString()))
                .subscribe(data -> new MapDataSetter(this, 0).invoke((Map) data), error -> this.errorMessage.setValue(error)));
    }

    /** A chart tab was chosen: the chart and totals follow the new period. */
    public final void updateChartData(int requestId, PsGpsbChartTimePeriod period) {
        this.periodLiveData.setValue(period);
        updateChartTotals();
    }
}
