/*
 * Answers the two buttons of an onboarding dialog for ActSmfOnboarding; the constructor used fixes
 * the index, and the index picks what the secondary button does.
 */
package app.selretra.onboarding;

import kotlin.jvm.functions.Function0;
import app.onboarding.common.DialogClickListener;
import net.rensatix.platform.views.selretra.onboarding.ActSmfOnboarding;

// Index 0 stores the action and requests the permission; index 1 runs the action directly
public final class OnboardingStepListener implements DialogClickListener {

    public final int index;
    public final Function0 func;
    public final ActSmfOnboarding activity;

    /**
     * Function first, then activity, gives index 1; the reverse argument order gives index 0.
     */
    public OnboardingStepListener(Function0 binding, ActSmfOnboarding activity) {
        this.index = 1;
        this.func = binding;
        this.activity = activity;
    }

    public OnboardingStepListener(ActSmfOnboarding activity, Function0 func) {
        this.index = 0;
        this.activity = activity;
        this.func = func;
    }

    @Override
    public final void onPrimaryClick() {
        // Both indexes finish the activity, so the primary button closes onboarding either way.
        switch (index) {
            case 0: {
                ActSmfOnboarding.Companion companion = ActSmfOnboarding.Companion;
                activity.finish();
                return;
            }
            default: {
                ActSmfOnboarding.Companion companion = ActSmfOnboarding.Companion;
                activity.finish();
                return;
            }
        }
    }

    @Override
    public final void onSecondaryClick() {
        switch (index) {
            case 0:
                // func is handed to the activity before the launcher call, so it is already stored
                // by the time that call runs.
                activity.setConfig(func);
                com.google.crypto.tink.internal.w_2.v(activity, activity.permissionLauncher,
                        new OnboardingAction(activity, 16));
                return;
            default:
                func.invoke();
                return;
        }
    }
}
