/*
 * Supplies the activity's ViewModelStore to ActEmailSupport's lazy holder for
 * PsSDTProductViewModel, so that model lives in the activity's own store.
 */
package net.rensatix.platform.views.rensatix.help;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ActEmailSupport$SdtViewModelStore extends Lambda implements Function0 {
    public final ComponentActivity activity;

    public ActEmailSupport$SdtViewModelStore(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        // Read only on invoke, because a ComponentActivity can hand out its store only once it is
        // attached to its application.
        ViewModelStore viewModelStore = this.activity.getViewModelStore();
        return viewModelStore;
    }
}
