package app.lang;

import app.ui.widget.Intrinsics;

/** The checks of Intrinsics under the name some compiled callers use. */
public final class KotlinChecks extends Intrinsics {
    private KotlinChecks() {
    }
}
