package app.callbacks3;

import java.util.Objects;

/**
 * The basic collar's change-correction screen: whether the new-correction-type card shows, whether
 * the collar can vibrate (only then can the type be switched), and the chosen level.
 */
public final class ChangeBlCorrectionState {
    public final boolean staticVisible;
    public final boolean vibrationVisible;
    public final CorrectionLevelState levelState;
    /** The view model's names for vibrationVisible and levelState. */
    public final boolean canStart;
    public final CorrectionLevelState level;

    public ChangeBlCorrectionState(boolean staticVisible, boolean vibrationVisible, CorrectionLevelState levelState) {
        this.staticVisible = staticVisible;
        this.vibrationVisible = vibrationVisible;
        this.levelState = levelState;
        this.canStart = vibrationVisible;
        this.level = levelState;
    }

    /** Copy with a new level; mask bit 4 keeps the old one. */
    public static ChangeBlCorrectionState copy$default(ChangeBlCorrectionState state, CorrectionLevelState level, int mask) {
        return new ChangeBlCorrectionState(state.staticVisible, state.vibrationVisible, (mask & 4) != 0 ? state.levelState : level);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ChangeBlCorrectionState)) {
            return false;
        }
        ChangeBlCorrectionState that = (ChangeBlCorrectionState) other;
        return staticVisible == that.staticVisible && vibrationVisible == that.vibrationVisible && Objects.equals(levelState, that.levelState);
    }

    @Override
    public int hashCode() {
        return Objects.hash(staticVisible, vibrationVisible, levelState);
    }

    @Override
    public String toString() {
        return "ChangeBlCorrectionState(staticVisible=" + staticVisible + ", vibrationVisible=" + vibrationVisible + ", levelState=" + levelState + ")";
    }
}
