package net.rensatix.platform.viewmodels.torsavo.dashboard;

import kotlin.jvm.internal.Intrinsics;

import app.devices.ThingGuard;

import flow.StateFlowFactory;
import kotlinx.coroutines.flow.MutableStateFlow;

import app.belnelix.ui.SleepModeUiState;
import app.belnelix.ui.DayOfWeekItem;
import sleepmode.handlers.DayOfWeekToggleAction;
import sleepmode.handlers.SleepModeViewModelAction;

import net.rensatix.platform.viewmodels.PsBaseViewModel;
import net.rensatix.platform.views.torsavo.dashboard.home.sleepmode.PickerThing;
import app.belnelix.ui.SleepModeUiModel;
import app.schedule.ui.WeekDay;
import android.content.Context;
import java.util.ArrayList;

public final class PsScf3SleepModeViewModel extends PsBaseViewModel {
    public final ThingGuard repository;
    public final MutableStateFlow<SleepModeUiState> sleepModeState;
    /** The same state flow under the name the dashboard's helpers read. */
    public final MutableStateFlow<SleepModeUiState> state;

    public PsScf3SleepModeViewModel(ThingGuard repository) {
        super();
        Intrinsics.checkNotNullParameter(repository, "repository");

        this.repository = repository;
        // Starts with every flag false and both nullable fields null.
        this.sleepModeState = StateFlowFactory.create(new SleepModeUiState(false, false, false, null, null, false, false));
        this.state = this.sleepModeState;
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

    /** Closes the picker whose Done was tapped (SleepModeViewModelAction kinds 2 and 3). */
    public final void onDoneTapped(PickerThing picker) {
        new SleepModeViewModelAction(picker == PickerThing.STARTING ? 2 : 3, this).runAction();
    }

    /** Saves the edited sleep mode (SleepModeViewModelAction kind 4). */
    public final void onSaveTapped() {
        new SleepModeViewModelAction(4, this).runAction();
    }

    /** The sleep mode switch: the edited sleep mode is turned on or off. */
    public final void onScheduleChecked(Context context, boolean checked) {
        SleepModeUiState state;
        SleepModeUiState updated;
        do {
            state = sleepModeState.getValue();
            SleepModeUiModel model = state.updatedSleepMode;
            if (model == null) {
                return;
            }
            updated = SleepModeUiState.copy$default(state, false, false, false, null,
                    SleepModeUiModel.copy$default(model, checked, null, null, null, 29), false, false, 111);
        } while (!sleepModeState.compareAndSet(state, updated));
    }

    /**
     * Opens the editor for thingName: the first call seeds the stored and the edited sleep mode
     * (off, no day, no times: no sleep mode is stored for the litter box in the app); a recreated
     * screen keeps the edit in progress.
     */
    public final void initializeState(String thingName) {
        SleepModeUiState state = sleepModeState.getValue();
        if (state.sleepMode != null && thingName.equals(state.sleepMode.thingName)) {
            return;
        }
        ArrayList<DayOfWeekItem> days = new ArrayList<>();
        for (WeekDay day : WeekDay.values()) {
            days.add(new DayOfWeekItem(day, false));
        }
        SleepModeUiModel model = new SleepModeUiModel(thingName, false, days, null, null);
        sleepModeState.setValue(new SleepModeUiState(false, false, false, model, model, false, false));
    }
}
