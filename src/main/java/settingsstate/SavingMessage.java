package settingsstate;

import app.collar.state.UiState;

/** The correction is being saved to the collar. Stateless: all instances are equal. */
public final class SavingMessage implements UiState {
    public static final SavingMessage instance = new SavingMessage();

    @Override
    public boolean equals(Object other) {
        return this == other || other instanceof SavingMessage;
    }

    @Override
    public int hashCode() {
        return SavingMessage.class.hashCode();
    }

    @Override
    public String toString() {
        return "Saving";
    }
}
