/*
 * Stateless navigation singleton. Any EnabledBluetooth equals INSTANCE, and all instances share
 * one fixed hash code, so they are interchangeable.
 */
package app.dashboard2;

public final class EnabledBluetooth implements AccountRepository {
    public static final EnabledBluetooth INSTANCE = new EnabledBluetooth();

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof EnabledBluetooth;
    }

    public int hashCode() {
        return 1520765196;
    }

    public String toString() {
        return "EnabledBluetooth";
    }
}
