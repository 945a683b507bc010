/*
 * Stateless PermissionOwner state shared as INSTANCE and equal to any Initial2; its toString
 * prints Initial, the same text as the BLE Initial state.
 */
package app.cradle.state;

public final class Initial2 implements PermissionOwner {
    public static final Initial2 INSTANCE = new Initial2();

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return other instanceof Initial2;
    }

    @Override
    public int hashCode() {
        return 343147936;
    }

    @Override
    public String toString() {
        return "Initial";
    }
}
