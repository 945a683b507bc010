/*
 * Builds a target-fragment violation whose message says whether the target fragment or its request
 * code was read.
 */
package app.tasks2;

import androidx.fragment.app.Fragment;

/**
 * The target-fragment kind of fragment request violation (FragmentRetainViolation is the
 * retain-instance kind).
 */
public final class FragmentTargetViolation extends androidx.fragment.app.strictmode.TargetFragmentUsageViolation {
    public FragmentTargetViolation(Fragment fragment, int i) {
        super(fragment, getMessage(fragment, i));
    }

    /**
     * Mode 1 gives "Attempting to get target fragment from fragment F"; any other value gives the
     * target request code message.
     */
    private static String getMessage(Fragment fragment, int i) {
        String str;
        if (i != 1) {
            StringBuilder stringBuilder = new StringBuilder("Attempting to get target request code from fragment ");
            stringBuilder.append(fragment);
            str = stringBuilder.toString();
        } else {
            StringBuilder stringBuilder2 = new StringBuilder("Attempting to get target fragment from fragment ");
            stringBuilder2.append(fragment);
            str = stringBuilder2.toString();
        }
        return str;
    }
}
