/*
 * Holds loading, error and saved flags, a sleepMode model next to an updatedSleepMode model, and
 * flags for showing the start and end time pickers. The constructor checks nothing, so either
 * model may be null; equals and hashCode treat null models as equal to each other and as hash 0.
 * copy$default replaces the fields whose mask bit is clear.
 */
package app.belnelix.ui;

import kotlin.jvm.internal.Intrinsics;

public final class SleepModeUiState {
    public final boolean loading;
    public final boolean error;
    public final boolean savedChanges;
    public final SleepModeUiModel sleepMode;
    public final SleepModeUiModel updatedSleepMode;
    public final boolean showTimeStartPicker;
    public final boolean showTimeEndPicker;

    public SleepModeUiState(boolean loading, boolean error, boolean savedChanges, SleepModeUiModel sleepMode, SleepModeUiModel updatedSleepMode, boolean showTimeStartPicker, boolean showTimeEndPicker) {
        this.loading = loading;
        this.error = error;
        this.savedChanges = savedChanges;
        this.sleepMode = sleepMode;
        this.updatedSleepMode = updatedSleepMode;
        this.showTimeStartPicker = showTimeStartPicker;
        this.showTimeEndPicker = showTimeEndPicker;
    }

    // Each bit set in the mask takes that field from the given state.
    public static SleepModeUiState copy$default(SleepModeUiState sleepModeUiState, boolean loading, boolean error, boolean savedChanges, SleepModeUiModel sleepModeUiModel, SleepModeUiModel sleepModeUiModel2, boolean showTimeStartPicker, boolean showTimeEndPicker, int i) {
        // Each of the seven fields has its own bit, 1 through 64; mask 126 keeps all but loading,
        // so only the loading argument takes effect, and mask 127 returns an equal copy whatever
        // the arguments.
        if ((i & 1) != 0) {
            loading = sleepModeUiState.loading;
        }
        if ((i & 2) != 0) {
            error = sleepModeUiState.error;
        }
        if ((i & 4) != 0) {
            savedChanges = sleepModeUiState.savedChanges;
        }
        if ((i & 8) != 0) {
            sleepModeUiModel = sleepModeUiState.sleepMode;
        }
        if ((i & 16) != 0) {
            sleepModeUiModel2 = sleepModeUiState.updatedSleepMode;
        }
        if ((i & 32) != 0) {
            showTimeStartPicker = sleepModeUiState.showTimeStartPicker;
        }
        if ((i & 64) != 0) {
            showTimeEndPicker = sleepModeUiState.showTimeEndPicker;
        }
        return new SleepModeUiState(loading, error, savedChanges, sleepModeUiModel, sleepModeUiModel2, showTimeStartPicker, showTimeEndPicker);
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SleepModeUiState)) {
            return false;
        }
        SleepModeUiState sleepModeUiState = (SleepModeUiState) other;
        // Models are compared with Intrinsics.areEqual, which accepts nulls, so two states with
        // both models null and the same flags are equal.
        return this.loading == sleepModeUiState.loading && this.error == sleepModeUiState.error && this.savedChanges == sleepModeUiState.savedChanges && Intrinsics.areEqual(this.sleepMode, sleepModeUiState.sleepMode) && Intrinsics.areEqual(this.updatedSleepMode, sleepModeUiState.updatedSleepMode) && this.showTimeStartPicker == sleepModeUiState.showTimeStartPicker && this.showTimeEndPicker == sleepModeUiState.showTimeEndPicker;
    }

    public int hashCode() {
        // Example: loading true, error false and savedChanges false give ((1231 * 31 + 1237) * 31
        // + 1237) * 31 = 37899825 before the models are added.
        int hash = (((((this.loading ? 1231 : 1237) * 31) + (this.error ? 1231 : 1237)) * 31) + (this.savedChanges ? 1231 : 1237)) * 31;
        SleepModeUiModel sleepModeUiModel = this.sleepMode;
        int i = 0;
        int hashCode = (hash + (sleepModeUiModel == null ? 0 : sleepModeUiModel.hashCode())) * 31;
        SleepModeUiModel sleepModeUiModel2 = this.updatedSleepMode;
        if (sleepModeUiModel2 != null) {
            i = sleepModeUiModel2.hashCode();
        }
        return ((((hashCode + i) * 31) + (this.showTimeStartPicker ? 1231 : 1237)) * 31) + (this.showTimeEndPicker ? 1231 : 1237);
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("PsScf3SleepModeUiState(loading=").append(this.loading).append(", error=").append(this.error).append(", savedChanges=").append(this.savedChanges).append(", sleepMode=").append(this.sleepMode).append(", updatedSleepMode=").append(this.updatedSleepMode).append(", showTimeStartPicker=").append(this.showTimeStartPicker).append(", showTimeEndPicker=").append(this.showTimeEndPicker).append(')');
        return sb.toString();
    }


}
