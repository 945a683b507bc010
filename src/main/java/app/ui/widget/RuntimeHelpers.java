package app.ui.widget;

/** The checks of Intrinsics under the name some compiled callers use. */
public final class RuntimeHelpers extends Intrinsics {
    private RuntimeHelpers() {
    }
}
