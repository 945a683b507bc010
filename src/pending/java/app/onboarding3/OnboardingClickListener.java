/*
 * Runs one of three fixed actions on the stored onboarding activity, chosen by the type given at
 * construction rather than by the pressed button.
 */
package app.onboarding3;

import kotlin.jvm.internal.Intrinsics;

import android.content.DialogInterface;

import net.rensatix.platform.views.belnelix.onboarding.ActScfOnboarding;

/**
 * One listener serves several dialogs. Type 0 dismisses the dialog and then finishes, 1 only
 * finishes, and any other value confirms to the view model.
 */
public final class OnboardingClickListener implements DialogInterface.OnClickListener {
    /**
     * Set once; only 0 and 1 are matched, so every other value, negative included, takes the
     * confirm branch.
     */
    public final int type;
    public final ActScfOnboarding onboarding;

    public OnboardingClickListener(ActScfOnboarding actScfOnboarding, int type) {
        this.type = type;
        this.onboarding = actScfOnboarding;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        int clickType = this.type;
        ActScfOnboarding actScfOnboarding = this.onboarding;
        switch (clickType) {
            case 0:
                // Each branch checks the activity for null before acting, so a null activity
                // throws before the dialog is dismissed.
                Intrinsics.checkNotNullParameter(actScfOnboarding, "$activity");
                dialogInterface.dismiss();
                actScfOnboarding.finish();
                return;
            case 1:
                Intrinsics.checkNotNullParameter(actScfOnboarding, "this$0");
                actScfOnboarding.finish();
                return;
            default:
                Intrinsics.checkNotNullParameter(actScfOnboarding, "this$0");
                int defaultValue = ActScfOnboarding.DEFAULT_INT;
                // This branch calls neither dismiss nor finish itself and leaves the result to the
                // view model.
                actScfOnboarding.getViewModel().onDialogConfirmed();
                return;
        }
    }
}
