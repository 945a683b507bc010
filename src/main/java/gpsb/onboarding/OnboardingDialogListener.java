/*
 * Dialog button listener for ActGpsbOnboarding in which the type picks the step: 0 asks for
 * Bluetooth permissions, 1 closes the activity, and any other value asks for location permissions.
 * The dialog and the pressed button index are ignored, so only the type decides.
 */
package gpsb.onboarding;

import android.content.DialogInterface;

import app.ui.widget.RuntimeChecks;

import net.rensatix.platform.views.gpsb.onboarding.ActGpsbOnboarding;

public final class OnboardingDialogListener implements DialogInterface.OnClickListener {
    public final int type;
    public final ActGpsbOnboarding onboarding;

    public OnboardingDialogListener(ActGpsbOnboarding onboarding, int type) {
        this.type = type;
        this.onboarding = onboarding;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int type = this.type;
        ActGpsbOnboarding onboarding = this.onboarding;
        switch (type) {
            case 0:
                {
                    // Each branch first checks the stored activity and throws if it was
                    // constructed with null.
                    RuntimeChecks.checkNotNullParameter(onboarding, "this$0");
                    OnboardingIntentFactory companion = ActGpsbOnboarding.Companion;
                    // Begins the session: Bluetooth permissions, then the scan.
                    onboarding.requestBluetoothPermissions();
                    return;
                }
            case 1:
                RuntimeChecks.checkNotNullParameter(onboarding, "this$0");
                // Ends the onboarding activity with no further prompt.
                onboarding.finish();
                return;
            default:
                {
                    RuntimeChecks.checkNotNullParameter(onboarding, "this$0");
                    OnboardingIntentFactory companion = ActGpsbOnboarding.Companion;
                    // Asks for location access again.
                    onboarding.requestLocationPermissions();
                    return;
                }
        }
    }
}
