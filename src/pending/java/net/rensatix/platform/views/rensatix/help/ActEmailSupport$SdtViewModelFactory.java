package net.rensatix.platform.views.rensatix.help;

import androidx.activity.ComponentActivity;

import bb.a_2;

import cb.i;

/**
 * Supplies the activity's default factory, which passes a SavedStateHandle to constructors that
 * take one.
 */
public final class ActEmailSupport$SdtViewModelFactory extends i implements a_2 {
    public final ComponentActivity activity;

    public ActEmailSupport$SdtViewModelFactory(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object b() {
        return this.activity.getDefaultViewModelProviderFactory();
    }
}
