/*
 * Stateless starting pets state; reuse INSTANCE.
 */
package app.collar.state;

public final class InitialPets implements PetsState {
    public static final InitialPets INSTANCE = new InitialPets();

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        return object instanceof InitialPets;
    }

    @Override
    public final int hashCode() {
        return 86171283;
    }

    @Override
    public final String toString() {
        // This text matches InitialNotifications, so logs alone cannot tell the two apart.
        return "Initial";
    }
}
