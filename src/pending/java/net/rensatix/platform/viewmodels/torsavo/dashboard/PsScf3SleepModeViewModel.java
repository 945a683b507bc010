package net.rensatix.platform.viewmodels.torsavo.dashboard;

import app.ui.widget.Intrinsics;

import app.devices.ThingGuard;

import flow.StateFlowFactory;
import kotlinx.coroutines.flow.MutableStateFlow;

import app.belnelix.ui.SleepModeUiState;
import app.belnelix.ui.DayOfWeekItem;
import sleepmode.handlers.DayOfWeekToggleAction;
import sleepmode.handlers.SleepModeViewModelAction;

import net.rensatix.platform.viewmodels.PsBaseViewModel;

public final class PsScf3SleepModeViewModel extends PsBaseViewModel {
    public final ThingGuard repository;
    public final MutableStateFlow<SleepModeUiState> sleepModeState;

    public PsScf3SleepModeViewModel(ThingGuard repository) {
        super();
        Intrinsics.checkNotNullParameter(repository, "repository");

        this.repository = repository;
        // Starts with every flag false and both nullable fields null.
        this.sleepModeState = StateFlowFactory.create(new SleepModeUiState(false, false, false, null, null, false, false));
    }

    /** Opens or closes the start time picker; opening it closes the end one (SleepModeViewModelAction kind 0). */
    public final void onTapStartTimeEdit() {
        new SleepModeViewModelAction(0, this).runAction();
    }

    /** Opens or closes the end time picker; opening it closes the start one (kind 1). */
    public final void onTapEndTimeEdit() {
        new SleepModeViewModelAction(1, this).runAction();
    }

    /** Toggles the tapped day in the edited sleep mode (DayOfWeekToggleAction). */
    public final void onDayOfWeekSelected(DayOfWeekItem item) {
        new DayOfWeekToggleAction(1, this, PsScf3SleepModeViewModel.class, "onDayOfWeekSelected",
                "onDayOfWeekSelected(Lapp/belnelix/ui/DayOfWeekItem;)V", 0).invoke(item);
    }
}
