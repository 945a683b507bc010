/*
 * Handles system back for a BaseMqttActivity: it pops one fragment back-stack entry and notifies
 * onBack, or finishes the activity when one entry or none remains.
 */
package app.schedule.ui;

import androidx.activity.OnBackPressedCallback;

import app.base2.BaseMqttActivity;
import app.functional.Supplier;

public final class BackPressCallback extends OnBackPressedCallback {
    public final BaseMqttActivity activity;
    public final Supplier onBack;

    public BackPressCallback(BaseMqttActivity activity2, Supplier supplier) {
        // Passing true creates the callback enabled, so it intercepts back presses as soon as it
        // is registered.
        super(true);
        this.activity = activity2;
        this.onBack = supplier;
    }

    @Override
    public final void handleOnBackPressed() {
        BaseMqttActivity baseMqttActivity = this.activity;
        // With more than 1 back-stack entry, popBackStack() and then onBack run; otherwise the activity finishes.
        if (baseMqttActivity.getSupportFragmentManager().getBackStackEntryCount() > 1) {
            // popBackStack() only enqueues the pop, so onBack runs before the entry is actually
            // removed.
            baseMqttActivity.getSupportFragmentManager().popBackStack();
            this.onBack.get2();
        } else {
            baseMqttActivity.finish();
        }
    }
}
