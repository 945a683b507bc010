/*
 * Stateless singleton fence state for the default case. Any two instances compare equal, share one
 * fixed hash and print as "Default".
 */
package app.fence;

public final class DefaultState extends FenceState {
    public static final DefaultState INSTANCE = new DefaultState();

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DefaultState)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 497324533;
    }

    @Override
    public final String toString() {
        return "Default";
    }
}
