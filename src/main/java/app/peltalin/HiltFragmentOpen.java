/*
 * Gives a dashboard tab its own dependency setup, injected as a SettingsTabFragment. On attach, it
 * wraps the host context once with FragmentComponentManager and passes the singleton component's
 * NetworkMonitor to the fragment. getContext and the inflater return wrapped contexts so code and
 * views see the fragment's component. A reattach to another activity fails the precondition check.
 */
package app.peltalin;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.checks.PreconditionChecks;
import app.prirobex.DashboardFragment;
import app.di.FragmentComponentImpl;
import app.mqtt.NetworkMonitor;
import app.util3.AppUtilsKt;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class HiltFragmentOpen extends DashboardFragment {
    public ContextWrapper componentManager6;
    public boolean contextReady;
    public boolean injected10;

    public HiltFragmentOpen() {
        injected10 = false;
    }

    @Override
    public final void injectIfNeeded() {
        // injected10 is set before injecting, so the two onAttach overloads together inject only
        // once. The cast requires this to be a SettingsTabFragment.
        if (!injected10) {
            injected10 = true;
            FragmentComponentImpl component = (FragmentComponentImpl) generatedComponent();
            ((SettingsTabFragment) this).setNetworkMonitor((NetworkMonitor) ((FragmentComponentImpl) component).singletonComponent.networkMonitorProvider.get());
        }
    }

    @Override
    public final Context getContext() {
        // Returns null only when there is no base context and contextReady is false.
        if (super.getContext() == null && !contextReady) {
            return null;
        }
        createComponentManager();
        return componentManager6;
    }

    public final void createComponentManager() {
        // componentManager6 and contextReady are fixed by the first call; later calls reuse them.
        if (componentManager6 == null) {
            Context context = super.getContext();
            componentManager6 = FragmentComponentManager.createContextWrapper(context, this);
            contextReady = AppUtilsKt.isGetContextFixDisabled(super.getContext());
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

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper componentManager = componentManager6;
        // The check passes on a first attach, or on a reattach to the activity already held by
        // componentManager6.
        boolean z = componentManager == null || FragmentComponentManager.findActivity(componentManager) == activity;
        PreconditionChecks.check(z, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        createComponentManager();
        injectIfNeeded();
    }
}
