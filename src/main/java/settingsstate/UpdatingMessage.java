/*
 * Value-style UI state for a collar taking a new correction: equals, hashCode and toString all
 * come from collarName and progress, so two messages with the same name and equal progress compare
 * equal and hash alike.
 */
package settingsstate;

import java.util.Objects;

import app.collar.state.CollarUpdating;
import app.collar.state.UiState;

/** The collar named collarName is taking the new correction; progress tells how far it got. */
public final class UpdatingMessage implements UiState {
    public final String collarName;
    public final CollarUpdating progress;

    public UpdatingMessage(String collarName, CollarUpdating progress) {
        this.collarName = collarName;
        this.progress = progress;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof UpdatingMessage)) {
            return false;
        }
        UpdatingMessage that = (UpdatingMessage) other;
        return Objects.equals(collarName, that.collarName) && Objects.equals(progress, that.progress);
    }

    @Override
    public int hashCode() {
        // Objects.hashCode gives 0 for null, so a message with both fields null hashes to 0 and
        // equals any other such message.
        return Objects.hashCode(collarName) * 31 + Objects.hashCode(progress);
    }

    @Override
    public String toString() {
        return "Updating(collarName=" + collarName + ", progress=" + progress + ")";
    }
}
