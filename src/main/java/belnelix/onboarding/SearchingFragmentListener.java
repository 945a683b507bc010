/*
 * Click handler for SearchingFragment in which the type picks the action. Type 0 sends a back
 * press through the host activity's OnBackPressedDispatcher, and any other type pops the fragment
 * back stack by one entry. Both actions run only when the fragment's activity is an
 * ActScfOnboarding. With any other host, or none, the click does nothing.
 */
package belnelix.onboarding;

import android.view.View;

import androidx.fragment.app.Fragment;

import app.ui.widget.RuntimeChecks;

import net.rensatix.platform.views.belnelix.onboarding.ActScfOnboarding;

public final class SearchingFragmentListener implements View.OnClickListener {
    public final int type;
    public final SearchingFragment fragment;

    public SearchingFragmentListener(SearchingFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        int type = this.type;
        ActScfOnboarding onboarding = null;
        // Held as a plain Fragment, since only getActivity is needed below.
        Fragment fragment = this.fragment;
        switch (type) {
            case 0:
                {
                    SearchingFragment.Companion companion = SearchingFragment.Companion;
                    // Throws if the listener was constructed with a null fragment.
                    RuntimeChecks.checkNotNullParameter(fragment, "this$0");
                    androidx.fragment.app.FragmentActivity activity = fragment.getActivity();
                    // instanceof is false for a null activity, so a detached fragment leaves
                    // onboarding null and the click is ignored.
                    if (activity instanceof ActScfOnboarding) {
                        onboarding = (ActScfOnboarding) activity;
                    }
                    if (onboarding != null) {
                        androidx.activity.OnBackPressedDispatcher onBackPressedDispatcher = onboarding.getOnBackPressedDispatcher();
                        if (onBackPressedDispatcher != null) {
                            onBackPressedDispatcher.onBackPressed();
                        }
                    }
                    return;
                }
            default:
                {
                    SearchingFragment.Companion companion = SearchingFragment.Companion;
                    RuntimeChecks.checkNotNullParameter(fragment, "this$0");
                    androidx.fragment.app.FragmentActivity activity = fragment.getActivity();
                    if (activity instanceof ActScfOnboarding) {
                        onboarding = (ActScfOnboarding) activity;
                    }
                    // Pops the back stack down to the entry below the top one.
                    if (onboarding != null && onboarding.getSupportFragmentManager().getBackStackEntryCount() > 1) {
                        androidx.fragment.app.FragmentManager supportFragmentManager = onboarding.getSupportFragmentManager();
                        // With 3 entries this picks index 1. Popping to that entry's id with flags
                        // 0 removes only entry 2 and leaves entry 1 on top. A stack of 0 or 1
                        // entries fails the check above, so nothing is popped.
                        int entryIndex = supportFragmentManager.getBackStackEntryCount() - 2;
                        supportFragmentManager.popBackStack(supportFragmentManager.getBackStackEntryAt(entryIndex).getId(), 0);
                    }
                    return;
                }
        }
    }
}
