package checks;

/** Kotlin's Intrinsics checks (see app.ui.widget.Intrinsics) under the name its compiled callers use. */
public final class ParameterChecks extends app.ui.widget.Intrinsics {
    private ParameterChecks() {
    }
}
