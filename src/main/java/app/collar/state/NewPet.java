/*
 * Stateless pets state for adding a new pet; reuse INSTANCE.
 */
package app.collar.state;

public final class NewPet implements PetsState {
    public static final NewPet INSTANCE = new NewPet();

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        // The type check alone decides equality, which is consistent with the constant hashCode.
        return object instanceof NewPet;
    }

    @Override
    public final int hashCode() {
        return 1939111472;
    }

    @Override
    public final String toString() {
        return "NewPet";
    }
}
