/*
 * Fieldless pet state with a shared instance. Equals accepts any UndockedDialogState, so hashCode
 * returns a constant and toString the fixed label UndockedDialog.
 */
package app.collar.state;

/** The undocked dialog is shown. */
public final class UndockedDialogState implements PetState {

    public static final UndockedDialogState instance = new UndockedDialogState();

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof UndockedDialogState)) return false;
        UndockedDialogState that = (UndockedDialogState) other;
        return true;
    }

    @Override
    public final int hashCode() {
        return 63108263;
    }

    @Override
    public final String toString() {
        return "UndockedDialog";
    }
}
