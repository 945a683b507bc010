package app.base;

import app.base2.BaseFragment;
import app.ui.BaseNavActivity;

/**
 * The fragment switch of the onboarding hosts under the name the swipe code calls: it hands on to
 * BaseNavActivity's replaceFragment (mask bits take the defaults: 2 default animation, 4 back
 * stack, 16 no alternate animation).
 */
public final class BaseFragmentActivity {
    private BaseFragmentActivity() {
    }

    public static void replaceFragment(BaseNavActivity activity, BaseFragment fragment, boolean useDefaultAnim, boolean addToBack, boolean altAnim, int mask) {
        BaseNavActivity.replaceFragment$default(activity, fragment, useDefaultAnim, addToBack, altAnim, mask);
    }
}
