/*
 * Singleton ConnectionState for having no connection. Equality goes by type alone, and hashCode
 * returns a fixed constant, so all instances hash alike.
 */
package app.ble.connection;

public final class Empty implements ConnectionState {
    public static final Empty INSTANCE = new Empty();

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Empty)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return -1413041576;
    }

    public final String toString() {
        return "Empty";
    }
}
