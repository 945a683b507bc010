/*
 * Gives its subclass, ProductListFragment, a Hilt fragment context and injects its network monitor
 * once. On attach it builds a context wrapper around the fragment's base context, then takes the
 * NetworkMonitor from the singleton component and stores it on the fragment. getContext returns
 * that wrapper rather than the base context. The layout inflater is cloned into a wrapper too, so
 * inflated views see the fragment's component.
 */
package app.zallelia.onboarding;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.base.Base;
import app.di.FragmentComponentImpl;
import app.mqtt.NetworkMonitor;
import app.checks.PreconditionChecks;
import app.util3.AppUtilsKt;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

public abstract class HiltFragmentBase1 extends Base {
    public ViewComponentManager.FragmentContextWrapper hiltComponentManager;
    /**
     * Set from an AppUtilsKt check on the base context; when true, getContext keeps returning the
     * wrapper after the base context has gone null.
     */
    public boolean componentInjected;
    /**
     * Guards inject so the monitor is fetched once per instance, even when both onAttach overloads
     * run.
     */
    public boolean injectionStarted;

    public HiltFragmentBase1() {
        super();
        this.injectionStarted = false;
    }

    @Override
    public final void inject() {
        if (!this.injectionStarted) {
            this.injectionStarted = true;
            ConnectErrorState entryPoint = (ConnectErrorState) generatedComponent();
            NetworkMonitor networkMonitor =
                    (NetworkMonitor) ((FragmentComponentImpl) entryPoint).singletonComponent.networkMonitorProvider.get();
            // The cast ties this base to ProductListFragment; any other subclass fails here with
            // ClassCastException.
            ProductListFragment fragment = (ProductListFragment) this;
            fragment.networkMonitor = networkMonitor;
        }
    }

    @Override
    public final Context getContext() {
        // After detach the base context is null, so this returns null unless componentInjected is
        // true.
        if (super.getContext() == null && !componentInjected) {
            return null;
        }
        initComponentManager();
        return hiltComponentManager;
    }

    public final void initComponentManager() {
        // The wrapper is built once; later attaches keep the first one, which is why
        // onAttach(Activity) compares activities.
        if (hiltComponentManager == null) {
            Context parentContext = super.getContext();
            hiltComponentManager = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(parentContext, this);
            componentInjected = AppUtilsKt.isGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initComponentManager();
        inject();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater original = super.onGetLayoutInflater(savedInstanceState);
        return original.cloneInContext((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(original, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper componentManager = hiltComponentManager;
        // Re-attaching to a different activity fails this check, because the wrapper from the
        // first attach would otherwise be reused.
        PreconditionChecks.checkState(
                componentManager == null
                        || FragmentComponentManager.findActivity(componentManager) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentManager();
        inject();
    }
}
