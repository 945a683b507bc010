/*
 * Base fragment that gives its subclass a Hilt component context and field injection. Both
 * onAttach overloads create the context wrapper once through initComponentManager and then inject
 * once. getContext and the layout inflater hand out that wrapper, so anything built from them sees
 * the fragment component. inject expects the concrete fragment to be a GpsbSettingsFragment and
 * fills its network monitor from the singleton component.
 */
package app.zallelia.settings;

import app.di.FragmentComponentImpl;
import app.base2.BaseFragment;
import app.zallelia.screens.SettingsInjectingBase;

import app.mqtt.NetworkMonitor;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

import dagger.hilt.internal.Preconditions;

import app.util3.S0_2;

public abstract class BaseHiltFragment extends BaseFragment {

    public ContextWrapper componentManager;

    public boolean contextFixed;

    public boolean injected = false;

    @Override
    public final Context getContext() {
        // Before attach there is no host context, so this returns null unless contextFixed is set,
        // rather than wrapping a null context.
        if (super.getContext() == null && !contextFixed) return null;
        initComponentManager();
        return componentManager;
    }

    public final void initComponentManager() {
        // The wrapper is built only once; later calls keep the first one even if the host context
        // changes.
        if (componentManager == null) {
            componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextFixed = S0_2.o(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentManager();
        inject();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater baseLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through this cloned inflater get the component-aware context wrapper.
        return baseLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(baseLayoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper componentManager = this.componentManager;
        // Attaching to an activity other than the one the existing wrapper was built for fails
        // this check with IllegalStateException.
        Preconditions.checkState(componentManager == null || FragmentComponentManager.findActivity(componentManager) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentManager();
        inject();
    }

    /** Whether this screen is the settings' first one (no back arrow). */
    public abstract boolean isTopLevel();

    /** The title the settings screen shows for this page. */
    public abstract String getScreenTitle(Context context);

    public final void inject() {
        // The injected flag makes injection run only once, even when both onAttach overloads run.
        if (!injected) {
            injected = true;
            // Any other subclass makes this cast throw ClassCastException.
            GpsbSettingsFragment fragment = (GpsbSettingsFragment) this;
            Object component = generatedComponent();
            fragment.setNetworkMonitor((NetworkMonitor) ((FragmentComponentImpl) component).singletonComponent.networkMonitorProvider.get());
        }
    }
}
