package net.rensatix.platform.views.rensatix.help;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import bb.a_2;

import cb.i;

/**
 * Supplies this activity's ViewModelStore, so the trainer view model outlives configuration
 * changes along with the store.
 */
public final class ActEmailSupport$SdtViewModelStore extends i implements a_2 {
    public final ComponentActivity activity;

    public ActEmailSupport$SdtViewModelStore(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object b() {
        ViewModelStore viewModelStore = this.activity.getViewModelStore();
        return viewModelStore;
    }
}
