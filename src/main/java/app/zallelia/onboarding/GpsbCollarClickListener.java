/*
 * Handles three buttons on the charge-battery onboarding screen, picking one by the int given at
 * construction. Action 0 ends the flow through the host, action 1 moves to the know-system step,
 * and any other value opens a charging troubleshooting screen. Every branch reads the fragment's
 * listener when clicked and casts it to the onboarding activity, so the listener must be set to
 * that activity first. An unset listener throws an uninitialized-property exception. The
 * troubleshooting screen chosen depends on the collar type held in the activity's view model.
 */
package app.zallelia.onboarding;

import android.view.View;

import app.base.Base;
import app.binding2.ChargeTroubleshootFragment;
import app.ui.BaseNavActivity;
import kotlin.jvm.internal.Intrinsics;
import net.rensatix.platform.data.models.PsCollarType;
import net.rensatix.platform.views.gpsb.onboarding.ActGpsbOnboarding;

public final class GpsbCollarClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick; every value other than 0 and 1 falls to the troubleshooting
     * branch.
     */
    public final int action;
    /**
     * Screen whose listener field supplies the host activity; the field is read on each click, not
     * at construction.
     */
    public final ChargeBatteryFragment fragment;

    public GpsbCollarClickListener(ChargeBatteryFragment chargeBatteryFragment, int i) {
        this.action = i;
        this.fragment = chargeBatteryFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                ChargeBatteryFragment.Companion injectedSettingsHost = ChargeBatteryFragment.Companion;
                ChargeBatteryFragment chargeBatteryFragment = this.fragment;
                Intrinsics.checkNotNullParameter(chargeBatteryFragment, "this$0");
                ChargeBatteryListener chargeBatteryListener = chargeBatteryFragment.listener;
                if (chargeBatteryListener != null) {
                    ((ActGpsbOnboarding) chargeBatteryListener).onFinished();
                    return;
                } else {
                    // A null listener means the fragment was never given its host, and the click
                    // throws instead of being ignored.
                    Intrinsics.throwUninitializedPropertyAccessException("listener");
                    throw null;
                }
            case 1:
                ChargeBatteryFragment.Companion injectedSettingsHost2 = ChargeBatteryFragment.Companion;
                ChargeBatteryFragment chargeBatteryFragment2 = this.fragment;
                Intrinsics.checkNotNullParameter(chargeBatteryFragment2, "this$0");
                ChargeBatteryListener chargeBatteryListener2 = chargeBatteryFragment2.listener;
                if (chargeBatteryListener2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("listener");
                    throw null;
                }
                ActGpsbOnboarding actGpsbOnboarding = (ActGpsbOnboarding) chargeBatteryListener2;
                if (KnowSystemFragment.Companion == null) {
                    throw null;
                }
                // Forward push: passes false for the last boolean with 30, like every other
                // forward step in this package, while troubleshooting and FAQ pushes pass true
                // with 14.
                BaseNavActivity.replaceFragment$default(actGpsbOnboarding, new KnowSystemFragment(), false, false, false, 30);
                return;
            default:
                ChargeBatteryFragment.Companion injectedSettingsHost3 = ChargeBatteryFragment.Companion;
                ChargeBatteryFragment chargeBatteryFragment3 = this.fragment;
                Intrinsics.checkNotNullParameter(chargeBatteryFragment3, "this$0");
                ChargeBatteryListener chargeBatteryListener3 = chargeBatteryFragment3.listener;
                if (chargeBatteryListener3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("listener");
                    throw null;
                }
                ActGpsbOnboarding actGpsbOnboarding2 = (ActGpsbOnboarding) chargeBatteryListener3;
                // A null collar type skips the switch and falls through to the general
                // troubleshooting screen below.
                PsCollarType psCollarType = (PsCollarType) actGpsbOnboarding2.getViewModel().collarType.getValue();
                Base nextFragment;
                if (psCollarType != null) {
                    switch (psCollarType) {
                        // Only this collar type gets ChargeTroubleshootFragment; every other type
                        // reaches ChargeTroubleshootingFragment.
                        case BLUE_LIPSTICK_COLLAR:
                            if (ChargeTroubleshootFragment.Companion == null) {
                                throw null;
                            }
                            nextFragment = new ChargeTroubleshootFragment();
                            BaseNavActivity.replaceFragment$default(actGpsbOnboarding2, nextFragment, false, false, true, 14);
                            // Returning here keeps the fallback push below from also running.
                            return;
                        default:
                            break;
                    }
                }
                if (ChargeTroubleshootingFragment.Companion == null) {
                    throw null;
                }
                // Default for every other collar type and for a missing value; its buttons are
                // handled by GpsbConfirmClickListener.
                nextFragment = new ChargeTroubleshootingFragment();
                BaseNavActivity.replaceFragment$default(actGpsbOnboarding2, nextFragment, false, false, true, 14);
                return;
        }
    }
}
