/*
 * Stateless singleton pet-collar load state for loading in progress. equals accepts any instance
 * of the class and hashCode is a constant, so every instance equals INSTANCE.
 */
package app.collar.viewdata;

public final class LoadingState implements PetCollarLoadState {
    public static final LoadingState INSTANCE = new LoadingState();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LoadingState)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 576703531;
    }

    @Override
    public final String toString() {
        return "Loading";
    }
}
