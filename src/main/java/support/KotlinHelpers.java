package support;

/** Kotlin's Intrinsics checks (see app.ui.widget.Intrinsics) under the name its compiled callers use. */
public final class KotlinHelpers extends app.ui.widget.Intrinsics {
    private KotlinHelpers() {
    }
}
