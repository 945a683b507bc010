package checks;

import java.util.Objects;

/** The encoders' check of the value handed to them: it must be there. */
public final class TypeChecks {
    private TypeChecks() {
    }

    public static void verify(Object value) {
        Objects.requireNonNull(value);
    }
}
