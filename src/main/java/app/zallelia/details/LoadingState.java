/*
 * Represents the loading pet details state through one shared INSTANCE.
 */
package app.zallelia.details;

public final class LoadingState implements PetDetailsState {
    public static final LoadingState INSTANCE = new LoadingState();

    /**
     * Any two LoadingState objects are equal, so the fixed hashCode below stays consistent with
     * equals.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LoadingState)) {
            return false;
        }
        LoadingState that = (LoadingState) obj;
        return true;
    }

    public final int hashCode() {
        return 1729054588;
    }

    public final String toString() {
        return "Loading";
    }

}
