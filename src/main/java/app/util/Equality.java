package app.util;

import java.util.Objects;

/** Null-safe equality of two values (both null counts as equal). */
public final class Equality {
    private Equality() {
    }

    public static boolean equal(Object first, Object second) {
        return Objects.equals(first, second);
    }
}
