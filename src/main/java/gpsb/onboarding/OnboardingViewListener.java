/*
 * Item action listener that tracks which location sheet is active in an onboarding activity. The
 * second action records the given LocationOnboardingFragment as the activity's active sheet and
 * then runs onRelease. The first action resets the sheet's controls, clears the active sheet and
 * then runs onDone. ActGpsbOnboarding is updated through setActiveSheet, and the other two
 * activities through their activeSheet field.
 */
package gpsb.onboarding;

import app.functional.Callback;
import app.onboarding.common.ItemActionListener;
import app.onboarding.common.LocationOnboardingFragment;
import app.ui.BaseNavActivity;

import net.rensatix.platform.views.gpsb.onboarding.ActGpsbOnboarding;
import net.rensatix.platform.views.lte.onboarding.ActLteOnboarding;
import net.rensatix.platform.views.torsavo.onboarding.ActGalriZa;

/**
 * Three onboarding activities share this listener. Type 0 casts the activity to ActGpsbOnboarding,
 * type 1 to ActLteOnboarding, and any other value to ActGalriZa. If the activity passed
 * does not match its type, the first callback throws ClassCastException.
 */
public final class OnboardingViewListener implements ItemActionListener {
    public final int type;
    public final BaseNavActivity activity;
    public final Callback onRelease;
    public final Callback onDone;

    public OnboardingViewListener(BaseNavActivity baseNavActivity, Callback onRelease, Callback onDone, int type) {
        this.type = type;
        this.activity = baseNavActivity;
        this.onRelease = onRelease;
        this.onDone = onDone;
    }

    @Override
    public final void onFirstAction(LocationOnboardingFragment locationOnboardingFragment) {
        int type = this.type;
        Callback onDone = this.onDone;
        BaseNavActivity activity = this.activity;
        switch (type) {
            case 0:
                {
                    // All three flags are passed as false, and this call comes before the cast, so
                    // with a wrong activity type the controls are still reset before the cast
                    // throws.
                    LocationSheetControls.updateControls(locationOnboardingFragment, false, false, false);
                    ((ActGpsbOnboarding) activity).setActiveSheet(null);
                    // onDone runs after the active sheet is cleared, so it sees no active sheet.
                    onDone.invoke();
                    return;
                }
            case 1:
                {
                    LocationSheetControls.updateControls(locationOnboardingFragment, false, false, false);
                    ((ActLteOnboarding) activity).activeSheet = null;
                    onDone.invoke();
                    return;
                }
            default:
                {
                    LocationSheetControls.updateControls(locationOnboardingFragment, false, false, false);
                    ((ActGalriZa) activity).activeSheet = null;
                    onDone.invoke();
                    return;
                }
        }
    }

    @Override
    public final void onSecondAction(LocationOnboardingFragment locationOnboardingFragment) {
        int type = this.type;
        Callback onRelease = this.onRelease;
        BaseNavActivity activity = this.activity;
        switch (type) {
            case 0:
                {
                    ((ActGpsbOnboarding) activity).setActiveSheet(locationOnboardingFragment);
                    // onRelease runs only after the sheet is stored, so it can read the new active
                    // sheet.
                    onRelease.invoke();
                    return;
                }
            case 1:
                {
                    ((ActLteOnboarding) activity).activeSheet = locationOnboardingFragment;
                    // Same order as case 0, storing the sheet before the callback.
                    onRelease.invoke();
                    return;
                }
            default:
                {
                    ((ActGalriZa) activity).activeSheet = locationOnboardingFragment;
                    onRelease.invoke();
                    return;
                }
        }
    }
}
