/*
 * FenceNameState marker shared as one INSTANCE. DetailsErrorHandler posts it to detailsState for
 * any index other than 0. All instances are equal and hash to the same constant.
 */
package app.fences.state;

public final class ErrorSavingFenceName implements FenceNameState {
    public static final ErrorSavingFenceName INSTANCE;

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ErrorSavingFenceName)) {
            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        return 674304711;
    }

    @Override
    public String toString() {
        return "ErrorSavingFenceName";
    }

    static {
        ErrorSavingFenceName instance = new ErrorSavingFenceName();
        INSTANCE = instance;
    }
}
