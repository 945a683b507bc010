/*
 * Builds a retain-instance violation whose message says whether the retain flag was set or read.
 */
package app.tasks2;

import androidx.fragment.app.Fragment;

/**
 * The retain-instance kind of fragment request violation (FragmentTargetViolation is the
 * target-fragment kind).
 */
public final class FragmentRetainViolation extends androidx.fragment.app.strictmode.RetainInstanceUsageViolation {
    public FragmentRetainViolation(Fragment fragment, int i) {
        super(fragment, getMessage(fragment, i));
    }

    /**
     * Mode 1 gives "Attempting to set retain instance for fragment F"; any other value, 0 or 2
     * alike, gives the "get" message.
     */
    private static String getMessage(Fragment fragment, int i) {
        String str;
        if (i != 1) {
            StringBuilder stringBuilder = new StringBuilder("Attempting to get retain instance for fragment ");
            stringBuilder.append(fragment);
            str = stringBuilder.toString();
        } else {
            StringBuilder stringBuilder2 = new StringBuilder("Attempting to set retain instance for fragment ");
            stringBuilder2.append(fragment);
            str = stringBuilder2.toString();
        }
        return str;
    }
}
