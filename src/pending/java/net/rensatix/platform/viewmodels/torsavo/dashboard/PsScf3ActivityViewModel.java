package net.rensatix.platform.viewmodels.torsavo.dashboard;

import kotlin.collections.EmptyList;

import app.ui.widget.Intrinsics;

import app.devices.ThingGuard;

import flow.StateFlowFactory;
import kotlinx.coroutines.flow.MutableStateFlow;

import app.belnelix.ui.FiltersToApply;
import app.belnelix.ui.ActivityUiState;

import net.rensatix.platform.viewmodels.PsBaseViewModel;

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
}
