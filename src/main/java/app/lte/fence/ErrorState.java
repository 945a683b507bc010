/*
 * Field-free ScreenState shared as INSTANCE. Any two ErrorState objects are equal and share one
 * constant hash, and toString gives Error, the same text MapErrorState prints.
 */
package app.lte.fence;

public final class ErrorState implements ScreenState {
    public static final ErrorState INSTANCE = new ErrorState();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ErrorState)) {
            return false;
        }
        ErrorState errorState = (ErrorState) obj;
        return true;
    }

    @Override
    public final int hashCode() {
        return 724675208;
    }

    @Override
    public final String toString() {
        return "Error";
    }
}
