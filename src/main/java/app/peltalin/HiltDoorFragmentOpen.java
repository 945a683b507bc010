/*
 * Same attach-time setup as HiltDoorFragmentFinal, but for the door tab injected as a
 * StandardDoorTabFragment. The host context is wrapped once by FragmentComponentManager,
 * getContext and the inflater return wrapped contexts, and injection hands in the singleton
 * component's NetworkMonitor. Attaching again to a different activity fails the precondition
 * check.
 */
package app.peltalin;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.checks.PreconditionChecks;
import app.di.FragmentComponentImpl;
import app.mqtt.NetworkMonitor;
import app.util3.AppUtilsKt;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class HiltDoorFragmentOpen extends DoorBaseFragment {
    public ContextWrapper componentManager;
    public boolean contextReady;
    public boolean injected;

    public HiltDoorFragmentOpen() {
        injected = false;
    }

    @Override
    public final Context getContext() {
        // Returns null only before any base context exists and when contextReady is false;
        // otherwise it builds the wrapper if needed and returns it.
        if (super.getContext() == null && !contextReady) {
            return null;
        }
        createComponentManager();
        return componentManager;
    }

    @Override
    public final void injectIfNeeded() {
        // Both onAttach overloads call this, and the flag, set before the cast, keeps it to one
        // run. The cast requires this to be a StandardDoorTabFragment.
        if (!injected) {
            injected = true;
            FragmentComponentImpl component = (FragmentComponentImpl) generatedComponent();
            ((StandardDoorTabFragment) this).setNetworkMonitor((NetworkMonitor) ((FragmentComponentImpl) component).singletonComponent.networkMonitorProvider.get());
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        createComponentManager();
        injectIfNeeded();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    public final void createComponentManager() {
        // The wrapper and contextReady are fixed on the first call and reused afterwards.
        if (componentManager == null) {
            Context context = super.getContext();
            componentManager = FragmentComponentManager.createContextWrapper(context, this);
            contextReady = AppUtilsKt.isGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper componentManager = this.componentManager;
        // The check passes on a first attach, or when the existing wrapper already belongs to this
        // activity.
        boolean z = componentManager == null || FragmentComponentManager.findActivity(componentManager) == activity;
        PreconditionChecks.check(z, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        createComponentManager();
        injectIfNeeded();
    }
}
