/*
 * Handles two buttons on the update-result screen. Action 0 branches on the fragment's
 * successState. On success it finishes the activity, finishes it with a result, or shows the thing
 * screen, chosen by the activity's pendingSetup and pendingTour flags. On failure it marks the
 * result handled and calls onFinished. Any other action opens the help center for the GPS basic
 * product with the thing name. The name comes from the fragment's lazyFlag value and the host from
 * its host field, which must be set or an uninitialized-property exception is thrown.
 */
package app.zallelia.onboarding;

import android.view.View;

import app.util3.TimeUtilsKt;
import kotlin.jvm.internal.Intrinsics;
import net.rensatix.platform.data.models.PsProductType;
import net.rensatix.platform.views.gpsb.onboarding.ActGpsbOnboarding;

public final class GpsbNameClickListener implements View.OnClickListener {
    public final int action;
    public final GpsbUpdateResultFragment fragment;

    public GpsbNameClickListener(GpsbUpdateResultFragment gpsbUpdateResultFragment, int i) {
        this.action = i;
        this.fragment = gpsbUpdateResultFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                GpsbUpdateResultFragment.Companion updateResultCompanion = GpsbUpdateResultFragment.Companion;
                GpsbUpdateResultFragment gpsbUpdateResultFragment = this.fragment;
                Intrinsics.checkNotNullParameter(gpsbUpdateResultFragment, "this$0");
                // successState decides between leaving the screen and closing out a failed result.
                if (((Boolean) gpsbUpdateResultFragment.successState.getValue()).booleanValue()) {
                    UpdateResultHost updateResultHost = gpsbUpdateResultFragment.host;
                    if (updateResultHost != null) {
                        String value = (String) gpsbUpdateResultFragment.lazyFlag.getValue();
                        ActGpsbOnboarding actGpsbOnboarding = (ActGpsbOnboarding) updateResultHost;
                        Intrinsics.checkNotNullParameter(value, "thingName");
                        // pendingSetup is checked first: when both flags are true the activity
                        // finishes without setting any result.
                        if (((Boolean) actGpsbOnboarding.pendingSetup.getValue()).booleanValue()) {
                            actGpsbOnboarding.finish();
                            return;
                        } else if (((Boolean) actGpsbOnboarding.pendingTour.getValue()).booleanValue()) {
                            // -1 is Activity.RESULT_OK, so the caller receives a success result as
                            // the activity closes.
                            actGpsbOnboarding.setResult(-1);
                            actGpsbOnboarding.finish();
                            return;
                        } else {
                            // Neither flag set: the activity stays open and shows the thing
                            // identified by the name.
                            actGpsbOnboarding.showThingFragment(value);
                            return;
                        }
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("listener");
                    throw null;
                }
                // Set before onFinished runs, so anything onFinished triggers already sees the
                // result as handled.
                gpsbUpdateResultFragment.resultHandled = true;
                UpdateResultHost updateResultHost2 = gpsbUpdateResultFragment.host;
                if (updateResultHost2 != null) {
                    ((ActGpsbOnboarding) updateResultHost2).onFinished();
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("listener");
                    throw null;
                }
            default:
                GpsbUpdateResultFragment.Companion updateResultCompanion2 = GpsbUpdateResultFragment.Companion;
                GpsbUpdateResultFragment gpsbUpdateResultFragment2 = this.fragment;
                Intrinsics.checkNotNullParameter(gpsbUpdateResultFragment2, "this$0");
                UpdateResultHost updateResultHost3 = gpsbUpdateResultFragment2.host;
                if (updateResultHost3 != null) {
                    String value2 = (String) gpsbUpdateResultFragment2.lazyFlag.getValue();
                    ActGpsbOnboarding actGpsbOnboarding2 = (ActGpsbOnboarding) updateResultHost3;
                    Intrinsics.checkNotNullParameter(value2, "thingName");
                    // The thing name and product type are passed to the help-center opener along
                    // with the activity.
                    TimeUtilsKt.openHelpCenterFromActivity(actGpsbOnboarding2, PsProductType.GPSBASIC, value2, 28);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("listener");
                    throw null;
                }
        }
    }
}
