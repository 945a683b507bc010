package app.error;

/** Outcome of ResponseMapper.FIRST_NAME when the account has no first name yet. */
public final class NoOpCompletable {
    public static final NoOpCompletable INSTANCE = new NoOpCompletable();

    private NoOpCompletable() {
    }

    @Override
    public String toString() {
        return "NoOpCompletable";
    }
}
