package net.rensatix.platform.viewmodels.torsavo.dashboard;

import kotlin.collections.EmptyList;

import kotlin.jvm.internal.Intrinsics;

import app.devices.Scf3ActivityRepository;
import app.devices.ThingGuard;

import flow.StateFlowFactory;
import kotlinx.coroutines.flow.MutableStateFlow;

import app.belnelix.ui.FiltersToApply;
import app.belnelix.ui.ActivityUiState;

import net.rensatix.platform.viewmodels.PsBaseViewModel;
import net.rensatix.platform.data.models.torsavo.PsScf3Activity;
import app.belnelix.ui.FilterItem;
import app.chart2.EventFilterRouter;

public final class PsScf3ActivityViewModel extends PsBaseViewModel {
    public final ThingGuard repository;
    public final MutableStateFlow<ActivityUiState> activityState;

    public PsScf3ActivityViewModel(ThingGuard repository) {
        super();
        Intrinsics.checkNotNullParameter(repository, "repository");

        this.repository = repository;
        EmptyList emptyList = EmptyList.INSTANCE;
        // The screen starts with no items, all four filter lists empty, both nullable fields null
        // and both flags false. One shared EmptyList instance fills every list.
        this.activityState = StateFlowFactory.create(
                new ActivityUiState(emptyList, new FiltersToApply(emptyList, emptyList, emptyList, emptyList), null, null, false, false)
        );
    }

    /** The repository under the name the activity loaders read (ScanResultMapper): its loadActivities gives the events. */
    public final Scf3ActivityRepository getActivityRepository() {
        return new Scf3ActivityRepository(repository);
    }

    /** Hides the calibrating message (copy's flag 8); the rest of the state stays. */
    public final void closeCalibratingMessage() {
        while (true) {
            ActivityUiState current = activityState.getValue();
            if (activityState.compareAndSet(current, ActivityUiState.copy(current, null, null, null, null, false, false, 0x3F))) {
                return;
            }
        }
    }

    /** A tapped activity row: a pet visit becomes the selected activity (EventFilterRouter kind 2). */
    public final void onActivityItemClicked(PsScf3Activity activity) {
        new EventFilterRouter(2, this).invoke(activity);
    }

    /** An applied filter's chip closed: it leaves the applied filters (EventFilterRouter kind 4). */
    public final void onAppliedFilterRemoved(FilterItem item) {
        new EventFilterRouter(4, this).invoke(item);
    }
}
