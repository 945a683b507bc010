package app.error;

/** Outcome of ResponseMapper.FIRST_NAME: the account's first-name step is reported as settled. */
public final class ErrorCompanion {
    public static final ErrorCompanion INSTANCE = new ErrorCompanion();

    private ErrorCompanion() {
    }

    @Override
    public String toString() {
        return "ErrorCompanion";
    }
}
