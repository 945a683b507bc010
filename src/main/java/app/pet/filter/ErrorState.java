/*
 * Singleton error state whose equals accepts any ErrorState and whose hashCode is constant, so all
 * instances compare and hash alike.
 */
package app.pet.filter;

public final class ErrorState implements BleConnectionState {
    public static final ErrorState INSTANCE = new ErrorState();

    public String toString() {
        return "Error";
    }

    public int hashCode() {
        return -368353646;
    }

    public boolean equals(Object other) {

        return other instanceof ErrorState;
    }
}
