/*
 * Handles two buttons on the overview screen: action 0 calls the host's onFinished and any other
 * value pushes the charge-battery step. That step is the first in the forward chain the sibling
 * listeners continue. The host comes from the fragment's OverviewListener field at click time and
 * is cast to the onboarding activity. An unset field throws an uninitialized-property exception.
 */
package app.zallelia.onboarding;

import android.view.View;

import app.ui.BaseNavActivity;
import kotlin.jvm.internal.Intrinsics;
import net.rensatix.platform.views.gpsb.onboarding.ActGpsbOnboarding;

public final class GpsbOptionClickListener implements View.OnClickListener {
    /**
     * Button choice: 0 finishes, anything else moves on.
     */
    public final int action;
    public final OverviewFragment fragment;

    public GpsbOptionClickListener(OverviewFragment overviewFragment, int i) {
        this.action = i;
        this.fragment = overviewFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                OverviewFragment.Companion injectedScreenHost = OverviewFragment.Companion;
                OverviewFragment overviewFragment = this.fragment;
                Intrinsics.checkNotNullParameter(overviewFragment, "this$0");
                OverviewListener overviewListener = overviewFragment.listener;
                if (overviewListener != null) {
                    ((ActGpsbOnboarding) overviewListener).onFinished();
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("listener");
                    throw null;
                }
            default:
                OverviewFragment.Companion injectedScreenHost2 = OverviewFragment.Companion;
                OverviewFragment overviewFragment2 = this.fragment;
                Intrinsics.checkNotNullParameter(overviewFragment2, "this$0");
                OverviewListener overviewListener2 = overviewFragment2.listener;
                if (overviewListener2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("listener");
                    throw null;
                }
                ActGpsbOnboarding actGpsbOnboarding = (ActGpsbOnboarding) overviewListener2;
                if (ChargeBatteryFragment.Companion == null) {
                    throw null;
                }
                // Pushes a fresh ChargeBatteryFragment, whose own buttons are handled by
                // GpsbCollarClickListener.
                BaseNavActivity.replaceFragment$default(actGpsbOnboarding, new ChargeBatteryFragment(), false, false, false, 30);
                return;
        }
    }
}
