/*
 * Stateless singleton UpdateState whose equals accepts any InitialState instance, so copies not
 * taken from INSTANCE still compare equal; toString prints Initial.
 */
package app.cradle.state;

public final class InitialState implements UpdateState {
    public static final InitialState INSTANCE = new InitialState();

    @Override
    public boolean equals(Object other) {
        return this == other || other instanceof InitialState;
    }

    @Override
    public int hashCode() {
        return 1162984035;
    }

    @Override
    public String toString() {
        return "Initial";
    }
}
