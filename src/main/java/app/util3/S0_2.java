package app.util3;

import android.content.Context;

/** Hilt's FragmentGetContextFix check under its short compiled name. */
public final class S0_2 {
    private S0_2() {
    }

    /** Whether the app turned off Hilt's fix that keeps getContext() null after a fragment is removed. */
    public static boolean o(Context context) {
        return AppUtilsKt.isGetContextFixDisabled(context);
    }
}
