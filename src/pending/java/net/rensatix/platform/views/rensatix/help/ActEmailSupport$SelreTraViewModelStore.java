package net.rensatix.platform.views.rensatix.help;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import bb.a_2;

import cb.i;

/**
 * Supplies this activity's ViewModelStore. It is read only on first request, after the activity is
 * attached.
 */
public final class ActEmailSupport$SelreTraViewModelStore extends i implements a_2 {
    public final ComponentActivity activity;

    public ActEmailSupport$SelreTraViewModelStore(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object b() {
        ViewModelStore viewModelStore = this.activity.getViewModelStore();
        return viewModelStore;
    }
}
