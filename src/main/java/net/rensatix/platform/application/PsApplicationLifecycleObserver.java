/*
 * Tracks whether the app process is in the foreground. PsApplication.onCreate registers it on
 * ProcessLifecycleOwner; it sets the shared ActivityCallback's active to true on start and false
 * on stop, and ignores the other events.
 */
package net.rensatix.platform.application;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import appstate.ActivityCallback;

public final class PsApplicationLifecycleObserver implements DefaultLifecycleObserver {
    public final ActivityCallback appStateHolder;

    public PsApplicationLifecycleObserver(ActivityCallback holder) {
        this.appStateHolder = holder;
    }

    @Override
    public final void onCreate(LifecycleOwner owner) {
    }

    @Override
    public final void onDestroy(LifecycleOwner owner) {
    }

    @Override
    public final void onPause(LifecycleOwner owner) {
    }

    @Override
    public final void onResume(LifecycleOwner owner) {
    }

    @Override
    public final void onStart(LifecycleOwner owner) {
        this.appStateHolder.active = true;
    }

    @Override
    public final void onStop(LifecycleOwner owner) {
        this.appStateHolder.active = false;
    }
}
