/*
 * Stateless pets state for a failed pet association; reuse INSTANCE.
 */
package app.collar.state;

public final class PetAssociationError implements PetsState {
    public static final PetAssociationError INSTANCE = new PetAssociationError();

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        // Equality depends only on the type, which matches the constant hashCode.
        return object instanceof PetAssociationError;
    }

    @Override
    public final int hashCode() {
        return 2042072597;
    }

    @Override
    public final String toString() {
        return "PetAssociationError";
    }
}
