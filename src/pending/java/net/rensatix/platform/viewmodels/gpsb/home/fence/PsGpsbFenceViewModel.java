package net.rensatix.platform.viewmodels.gpsb.home.fence;

import java.util.Collections;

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

    public PsGpsbFenceViewModel(OtaUpdateTask repo) {
        super(repo);
        this.repo = repo;
        this.fenceStatus = SettingsTabHost.create(Collections.emptyList());
        this.selectedThing = SettingsTabHost.create((Object) null);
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
}
