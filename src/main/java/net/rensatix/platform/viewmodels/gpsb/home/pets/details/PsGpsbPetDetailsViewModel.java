package net.rensatix.platform.viewmodels.gpsb.home.pets.details;

import app.ui.gpsb.GpsbInsightsViewModel;
import net.rensatix.platform.viewmodels.PsBaseViewModel;

import app.devices.OtaUpdateTask;

import androidx.lifecycle.MutableLiveData;

import java.time.LocalDate;
import java.util.List;
import java.util.Map;

import app.devices.GpsbProductRepository;
import app.util3.AppUtilsKt;
import app.ui.gpsb.MapDataSetter;
import app.zallelia.details.LoadingState;
import app.zallelia.details.StateObserver;
import net.rensatix.platform.data.models.gpsb.PsGpsbActivityType;
import net.rensatix.platform.data.models.gpsb.PsGpsbChartTimePeriod;
import net.rensatix.platform.data.models.gpsb.PsGpsbPetCollar;

public final class PsGpsbPetDetailsViewModel extends GpsbInsightsViewModel {
    public final OtaUpdateTask repoGpsBasic;
    public final MutableLiveData petDetails;
    public final MutableLiveData visiblePetDetails;
    /** The chart's period and activity type under the names the screen reads (same instances). */
    public final MutableLiveData<PsGpsbChartTimePeriod> chartPeriod;
    public final MutableLiveData<PsGpsbChartTimePeriod> chartPeriodData;
    public final MutableLiveData<PsGpsbActivityType> activityType;

    public PsGpsbPetDetailsViewModel(OtaUpdateTask repoGpsBasic) {
        super(repoGpsBasic);
        this.repoGpsBasic = repoGpsBasic;
        // petDetails and visiblePetDetails are the same instance. A value set through either
        // reaches observers of both.
        MutableLiveData petDetails = new MutableLiveData();
        this.petDetails = petDetails;
        this.visiblePetDetails = petDetails;
        this.chartPeriod = this.periodLiveData;
        this.chartPeriodData = this.periodLiveData;
        this.activityType = this.typeLiveData;
    }

    /**
     * Loads the collar shown: LoadingState first, then a PetCollarState for the base unit's collar
     * with this serial and module (StateObserver 0), or an ErrorState (StateObserver 1).
     */
    public final void loadPetDetails(String thingName, String collarSerial, String moduleId) {
        this.petDetails.setValue(LoadingState.INSTANCE);
        this.disposables.add(AppUtilsKt.ioToMainObservable(((GpsbProductRepository) this.repoGpsBasic).observePetCollars(thingName))
                .subscribe(collars -> {
                    for (Object item : (List) collars) {
                        PsGpsbPetCollar collar = (PsGpsbPetCollar) item;
                        if (collarSerial.equals(collar.getCollarSerial()) && moduleId.equals(collar.getModuleId())) {
                            new StateObserver(this, 0).accept(collar);
                            return;
                        }
                    }
                    new StateObserver(this, 1).accept(new IllegalStateException("No collar with this serial and module"));
                }, error -> new StateObserver(this, 1).accept(error)));
    }

    /** Loads the base unit's activity of the month up to today into the chart; skipped without both names. */
    public final void loadActivities(String thingName, String collarSerial) {
        if (thingName == null || collarSerial == null) {
            return;
        }
        this.disposables.add(AppUtilsKt.ioToMainObservable(((GpsbProductRepository) this.repoGpsBasic).observeActivity(thingName, LocalDate.now().toString()))
                .subscribe(data -> new MapDataSetter(this, 1).invoke((Map) data), error -> PsBaseViewModel.recordException((Throwable) error)));
    }

    /** Redraws the chart and totals for the chosen period and type. */
    public final void loadChartData() {
        updateChartTotals();
    }

    /** The activity tab chosen on the pet details screen (tests or corrections). */
    public final void selectActivityType(PsGpsbActivityType activityType) {
        setActivityType(activityType);
    }
}
