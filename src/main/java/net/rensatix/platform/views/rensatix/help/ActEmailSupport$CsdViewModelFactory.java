/*
 * Supplies the activity's default ViewModelProvider factory, as the factory argument of
 * ActEmailSupport's lazy holder for PsCSDProductViewModel.
 */
package net.rensatix.platform.views.rensatix.help;

import androidx.activity.ComponentActivity;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ActEmailSupport$CsdViewModelFactory extends Lambda implements Function0 {
    public final ComponentActivity activity;

    public ActEmailSupport$CsdViewModelFactory(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        // Read when invoked rather than when built, so the activity can create this supplier in
        // its constructor.
        return this.activity.getDefaultViewModelProviderFactory();
    }
}
