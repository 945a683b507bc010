/*
 * Hands ViewModelLazy this activity's ViewModelStore, so the provisioning view model is scoped to
 * the activity; it is called only on first access, once the activity is attached.
 */
package net.rensatix.platform.views.wirelessfence.onboarding;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class StoreProvider extends Lambda implements Function0 {
    public final ComponentActivity activity;

    @Override
    public final Object invoke() {
        ViewModelStore store = this.activity.getViewModelStore();
        return store;
    }

    public StoreProvider(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }
}
