package app.ui.widget;

/** Kotlin's Intrinsics checks (see app.ui.widget.Intrinsics) under the name its compiled callers use. */
public final class CommonUtils extends app.ui.widget.Intrinsics {
    private CommonUtils() {
    }
}
