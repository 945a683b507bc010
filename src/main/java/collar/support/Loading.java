/*
 * View state carrying one boolean, refreshing. Two Loading states are equal when their flags
 * match, and the hash follows Java's boolean hash convention.
 */
package collar.support;

public final class Loading implements ViewState {
    public final boolean refreshing;

    public Loading(boolean z) {
        this.refreshing = z;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Loading)) {
            return false;
        }
        Loading loading = (Loading) obj;
        if (this.refreshing == loading.refreshing) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        if (this.refreshing) {
            // 1231 and 1237 are the values Boolean.hashCode gives for true and false, so this
            // matches Boolean.valueOf(refreshing).hashCode().
            return 1231;
        }
        return 1237;
    }

    @Override
    public final String toString() {
        return new StringBuilder("Loading(refreshing=").append(this.refreshing).append(")").toString();
    }
}
