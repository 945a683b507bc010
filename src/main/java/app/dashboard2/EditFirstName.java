/*
 * Stateless navigation singleton. equals accepts any EditFirstName and the hash is a fixed
 * constant, so every instance behaves like INSTANCE.
 */
package app.dashboard2;

public final class EditFirstName implements AccountRepository {
    public static final EditFirstName INSTANCE = new EditFirstName();

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof EditFirstName;
    }

    public int hashCode() {
        return 1862208050;
    }

    public String toString() {
        return "EditFirstName";
    }
}
