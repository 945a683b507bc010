/*
 * Routes two buttons on the charge-troubleshooting screen to the onboarding activity: action 0
 * calls onFinished and every other value calls onError. Both read the fragment's listener on each
 * click and cast it to the onboarding activity. A listener that is unset throws an
 * uninitialized-property exception, and a listener of any other implementation throws
 * ClassCastException.
 */
package app.zallelia.onboarding;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import net.rensatix.platform.views.gpsb.onboarding.ActGpsbOnboarding;

public final class GpsbConfirmClickListener implements View.OnClickListener {
    /**
     * 0 selects onFinished; any other value selects onError.
     */
    public final int action;
    /**
     * Only its listener field is read, and only at click time.
     */
    public final ChargeTroubleshootingFragment fragment;

    public GpsbConfirmClickListener(ChargeTroubleshootingFragment chargeTroubleshootingFragment, int i) {
        this.action = i;
        this.fragment = chargeTroubleshootingFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                ChargeTroubleshootingFragment.Companion clickListener = ChargeTroubleshootingFragment.Companion;
                ChargeTroubleshootingFragment chargeTroubleshootingFragment = this.fragment;
                Intrinsics.checkNotNullParameter(chargeTroubleshootingFragment, "this$0");
                ChargeTroubleshootingFragment.ChargeTroubleshootingListener batteryLevelMapping = chargeTroubleshootingFragment.listener;
                if (batteryLevelMapping != null) {
                    ((ActGpsbOnboarding) batteryLevelMapping).onFinished();
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("listener");
                    throw null;
                }
            default:
                ChargeTroubleshootingFragment.Companion clickListener2 = ChargeTroubleshootingFragment.Companion;
                ChargeTroubleshootingFragment chargeTroubleshootingFragment2 = this.fragment;
                Intrinsics.checkNotNullParameter(chargeTroubleshootingFragment2, "this$0");
                ChargeTroubleshootingFragment.ChargeTroubleshootingListener batteryLevelMapping2 = chargeTroubleshootingFragment2.listener;
                if (batteryLevelMapping2 != null) {
                    ((ActGpsbOnboarding) batteryLevelMapping2).onError();
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("listener");
                    throw null;
                }
        }
    }
}
