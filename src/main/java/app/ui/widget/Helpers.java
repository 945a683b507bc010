package app.ui.widget;

/** The checks of Intrinsics under the name some compiled callers use, plus a checked non-null value. */
public final class Helpers extends Intrinsics {
    private Helpers() {
    }

    /** The value itself; a null value throws NullPointerException, as Kotlin's !! does. */
    public static <T> T requireNonNullValue(T value) {
        checkNotNull(value);
        return value;
    }
}
