package checks;

import dagger.hilt.internal.Preconditions;

/** Hilt's Preconditions under the name the generated fragment bases were compiled against. */
public final class PreconditionChecks {
    private PreconditionChecks() {
    }

    public static void checkArgument(boolean expression, String errorMessageTemplate, Object... args) {
        Preconditions.checkArgument(expression, errorMessageTemplate, args);
    }

    public static void checkState(boolean expression, String errorMessageTemplate, Object... args) {
        Preconditions.checkState(expression, errorMessageTemplate, args);
    }

    public static void check(boolean expression, String errorMessageTemplate, Object... args) {
        Preconditions.checkState(expression, errorMessageTemplate, args);
    }
}
