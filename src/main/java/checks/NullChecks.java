package checks;

import app.ui.widget.Intrinsics;

/** The checks of Intrinsics under the name some compiled callers use. */
public final class NullChecks extends Intrinsics {
    private NullChecks() {
    }
}
