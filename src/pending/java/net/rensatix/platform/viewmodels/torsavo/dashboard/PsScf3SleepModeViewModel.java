package net.rensatix.platform.viewmodels.torsavo.dashboard;

import app.ui.widget.Intrinsics;

import app.devices.ThingGuard;

import flow.StateFlowFactory;
import kotlinx.coroutines.flow.MutableStateFlow;

import app.belnelix.ui.SleepModeUiState;

import net.rensatix.platform.viewmodels.PsBaseViewModel;

public final class PsScf3SleepModeViewModel extends PsBaseViewModel {
    public final ThingGuard repository;
    public final MutableStateFlow sleepModeState;

    public PsScf3SleepModeViewModel(ThingGuard repository) {
        super();
        Intrinsics.checkNotNullParameter(repository, "repository");

        this.repository = repository;
        // Starts with every flag false and both nullable fields null.
        this.sleepModeState = StateFlowFactory.create(new SleepModeUiState(false, false, false, null, null, false, false));
    }

}
