package app.ui.widget;

/** The checks of Intrinsics under the name some compiled callers use. */
public final class RuntimeChecks extends Intrinsics {
    private RuntimeChecks() {
    }
}
