/*
 * Gives a dashboard tab its own dependency setup. On attach, it wraps the host context once with
 * FragmentComponentManager and injects the singleton component's NetworkMonitor into this fragment
 * as a DisabledScheduleTabFragment. getContext and the layout inflater return wrapped contexts. A
 * reattach to another activity fails the precondition check.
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

public abstract class HiltFragmentFinal extends DashboardFragment {
    public ContextWrapper componentManager7;
    public boolean contextReady;
    public boolean injected11;

    public HiltFragmentFinal() {
        injected11 = false;
    }

    @Override
    public final void injectIfNeeded() {
        // injected11 is set before injecting, so the two onAttach overloads together inject only
        // once. The cast requires this to be a DisabledScheduleTabFragment.
        if (!injected11) {
            injected11 = true;
            FragmentComponentImpl component = (FragmentComponentImpl) generatedComponent();
            ((DisabledScheduleTabFragment) this).setNetworkMonitor((NetworkMonitor) ((FragmentComponentImpl) component).singletonComponent.networkMonitorProvider.get());
        }
    }

    @Override
    public final Context getContext() {
        // Returns null only when there is no base context and contextReady is false.
        if (super.getContext() == null && !contextReady) {
            return null;
        }
        createComponentManager();
        return componentManager7;
    }

    public final void createComponentManager() {
        // componentManager7 and contextReady are fixed by the first call; later calls reuse them.
        if (componentManager7 == null) {
            Context context = super.getContext();
            componentManager7 = FragmentComponentManager.createContextWrapper(context, this);
            contextReady = AppUtilsKt.isGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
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
        ContextWrapper componentManager = componentManager7;
        // The check passes on a first attach, or on a reattach to the activity already held by
        // componentManager7.
        boolean z = componentManager == null || FragmentComponentManager.findActivity(componentManager) == activity;
        PreconditionChecks.check(z, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        createComponentManager();
        injectIfNeeded();
    }
}
