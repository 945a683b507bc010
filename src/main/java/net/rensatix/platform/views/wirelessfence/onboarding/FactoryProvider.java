/*
 * Supplies the activity's default ViewModel factory to ViewModelLazy, read only when the view
 * model is first requested.
 */
package net.rensatix.platform.views.wirelessfence.onboarding;

import androidx.activity.ComponentActivity;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class FactoryProvider extends Lambda implements Function0 {
    public final ComponentActivity activity;

    @Override
    public final Object invoke() {
        return this.activity.getDefaultViewModelProviderFactory();
    }

    public FactoryProvider(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }
}
