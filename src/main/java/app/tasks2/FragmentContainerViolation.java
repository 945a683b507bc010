/*
 * Builds a fragment strict-mode violation about the container a fragment is added to, either with
 * a message given by the caller or with one chosen by a mode number.
 */
package app.tasks2;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

public final class FragmentContainerViolation extends androidx.fragment.app.strictmode.Violation {
    public FragmentContainerViolation(Fragment fragment, String str) {
        super(fragment, str);
    }

    /**
     * The message is built from the fragment, the container and the mode before the superclass
     * constructor gets it.
     */
    public FragmentContainerViolation(Fragment fragment, ViewGroup viewGroup, int i) {
        super(fragment, getMessage(fragment, viewGroup, i));
    }

    private static String getMessage(Fragment fragment, ViewGroup viewGroup, int i) {
        // Mode 1 gives "Attempting to add fragment F to container V which is not a
        // FragmentContainerView"; any other value gives the <fragment> tag message. A null
        // fragment or container appears as "null".
        if (i != 1) {
            StringBuilder stringBuilder = new StringBuilder("Attempting to use <fragment> tag to add fragment ");
            stringBuilder.append(fragment);
            stringBuilder.append(" to container ");
            stringBuilder.append(viewGroup);
            return stringBuilder.toString();
        }
        StringBuilder stringBuilder2 = new StringBuilder("Attempting to add fragment ");
        stringBuilder2.append(fragment);
        stringBuilder2.append(" to container ");
        stringBuilder2.append(viewGroup);
        stringBuilder2.append(" which is not a FragmentContainerView");
        return stringBuilder2.toString();
    }
}
