/*
 * Stateless singleton CradleState whose equals accepts any NoneState instance, so copies not taken
 * from INSTANCE still compare equal.
 */
package app.cradle.state;

public final class NoneState implements CradleState {
    public static final NoneState INSTANCE = new NoneState();

    @Override
    public boolean equals(Object other) {
        return this == other || other instanceof NoneState;
    }

    @Override
    public int hashCode() {
        return -1054708239;
    }

    @Override
    public String toString() {
        return "None";
    }
}
