/*
 * State holding one refreshing flag and compared by value, so two instances are equal exactly when
 * their flags match.
 */
package app.pet.filter;

public final class RefreshingPetsState implements BleConnectionState {
    public final boolean isRefreshing;

    public RefreshingPetsState(boolean isRefreshing) {
        this.isRefreshing = isRefreshing;
    }

    public boolean equals(Object other) {

        boolean bl;
        if (!(other instanceof RefreshingPetsState)) {
            return false;
        }
        bl = this.isRefreshing;
        boolean bl2 = ((RefreshingPetsState)other).isRefreshing;
        return bl == bl2;
    }

    public int hashCode() {
        // 1231 and 1237 are the values Boolean.hashCode gives for true and false, so equal flags
        // hash equally.
        return this.isRefreshing ? 1231 : 1237;
    }

    public String toString() {
        return new StringBuilder("RefreshingPets(isRefreshing=").append(this.isRefreshing).append(")").toString();
    }
}
