/*
 * Singleton loading state: any LoadingState equals any other, and the constant hashCode keeps
 * hashing consistent with that.
 */
package app.pet.filter;

public final class LoadingState implements BleConnectionState {

    public static final LoadingState INSTANCE = new LoadingState();

    public String toString() {
        return "Loading";
    }

    public int hashCode() {
        return 15102790;
    }

    public boolean equals(Object other) {

        return other instanceof LoadingState;
    }
}
