/*
 * Stateless pets state used while loading; reuse INSTANCE.
 */
package app.collar.state;

public final class LoadingPets implements PetsState {
    public static final LoadingPets INSTANCE = new LoadingPets();

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        // Any LoadingPets equals any other, which matches the fixed hashCode.
        return object instanceof LoadingPets;
    }

    @Override
    public final int hashCode() {
        return -1525520245;
    }

    @Override
    public final String toString() {
        return "Loading";
    }
}
