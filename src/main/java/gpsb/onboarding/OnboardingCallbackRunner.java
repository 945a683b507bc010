/*
 * Dialog click listener that sends the primary button to onCleanup and the secondary button to
 * onReady. The type is stored and switched on, but every branch runs the same callback, so the
 * result does not depend on it.
 */
package gpsb.onboarding;

import app.functional.Callback;
import app.onboarding.common.DialogClickListener;

public final class OnboardingCallbackRunner implements DialogClickListener {
    public final int type;
    public final Callback onReady;
    public final Callback onCleanup;

    public OnboardingCallbackRunner(int type, Callback onReady, Callback onCleanup) {
        this.type = type;
        this.onReady = onReady;
        this.onCleanup = onCleanup;
    }

    @Override
    public final void onPrimaryClick() {
        int type = this.type;
        Callback onCleanup = this.onCleanup;
        // Cases 0, 1 and default all invoke onCleanup; a null onCleanup throws here.
        switch (type) {
            case 0:
                {
                    onCleanup.invoke();
                    return;
                }
            case 1:
                {
                    onCleanup.invoke();
                    return;
                }
            default:
                {
                    onCleanup.invoke();
                    return;
                }
        }
    }

    @Override
    public final void onSecondaryClick() {
        int type = this.type;
        Callback onReady = this.onReady;
        // Every case likewise invokes onReady, and a null onReady throws.
        switch (type) {
            case 0:
                {
                    onReady.invoke();
                    return;
                }
            case 1:
                {
                    onReady.invoke();
                    return;
                }
            default:
                {
                    onReady.invoke();
                    return;
                }
        }
    }
}
