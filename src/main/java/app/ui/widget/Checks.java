package app.ui.widget;

/** The checks of Intrinsics under the name some compiled callers use. */
public final class Checks extends Intrinsics {
    private Checks() {
    }
}
