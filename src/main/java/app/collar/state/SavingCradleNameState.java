/*
 * Fieldless cradle state with a shared instance. Equality is by type only, so hashCode and
 * toString can return constants.
 */
package app.collar.state;

/** The cradle name is currently being saved. */
public final class SavingCradleNameState implements CradleState {

    public static final SavingCradleNameState instance = new SavingCradleNameState();

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof SavingCradleNameState)) return false;
        SavingCradleNameState that = (SavingCradleNameState) other;
        return true;
    }

    @Override
    public final int hashCode() {
        return 1674275353;
    }

    @Override
    public final String toString() {
        return "SavingCradleName";
    }
}
