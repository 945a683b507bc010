/*
 * One long-click listener shared by several fragments: kind picks which fragment type target is
 * cast to and what happens. Kind 0 opens the dashboard of a SettingsTabFragment. Kinds 1 and 2,
 * and any other value, only null-check their SetupProductFragment, WifiSelectFragment or
 * AccountSettingsFragment.
 */
package app.peltalin;

import android.view.View;

import app.accountsettings.AccountSettingsFragment;
import app.base2.BaseFragment;
import app.csd.onboarding.SetupProductFragment;
import app.csd.onboarding.WifiSelectFragment;
import app.ui.widget.NullChecks;

public final class LongClickDispatcher implements View.OnLongClickListener {
    /**
     * Must match target's type, because a mismatched pair throws ClassCastException on the first
     * long click.
     */
    public final int kind;
    public final BaseFragment target;

    public LongClickDispatcher(BaseFragment baseFragment, int i7) {
        this.kind = i7;
        this.target = baseFragment;
    }

    @Override
    public final boolean onLongClick(View view) {
        int i7 = this.kind;
        BaseFragment baseFragment = this.target;
        switch (i7) {
            case 0:
                SettingsTabFragment settingsTabFragment = (SettingsTabFragment) baseFragment;
                NullChecks.checkNotNullParameter(settingsTabFragment, "this$0");
                settingsTabFragment.openDashboard();
                // Every branch returns false, so the long click is never reported as consumed.
                return false;
            case 1:
                SetupProductFragment setupProductFragment = (SetupProductFragment) baseFragment;
                NullChecks.checkNotNullParameter(setupProductFragment, "this$0");
                return false;
            case 2:
                WifiSelectFragment wifiSelectFragment = (WifiSelectFragment) baseFragment;
                NullChecks.checkNotNullParameter(wifiSelectFragment, "this$0");
                return false;
            default:
                AccountSettingsFragment accountSettingsFragment = (AccountSettingsFragment) baseFragment;
                NullChecks.checkNotNullParameter(accountSettingsFragment, "this$0");
                return false;
        }
    }
}
