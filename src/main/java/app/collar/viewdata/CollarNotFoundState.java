/*
 * Stateless singleton pet-collar load state for a collar that was not found. equals accepts any
 * instance of the class and hashCode is a constant, so even a separately built instance equals
 * INSTANCE.
 */
package app.collar.viewdata;

public final class CollarNotFoundState implements PetCollarLoadState {
    public static final CollarNotFoundState INSTANCE = new CollarNotFoundState();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CollarNotFoundState)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 1978542557;
    }

    @Override
    public final String toString() {
        return "CollarNotFound";
    }
}
