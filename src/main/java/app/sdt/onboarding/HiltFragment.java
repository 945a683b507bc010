/*
 * Base fragment for ConnectCollarFragment that wraps the host context for Hilt and, on attach,
 * sets the fragment's networkMonitor from the component's singleton provider. Both onAttach
 * overloads build the wrapper first and then call inject(), whose injected flag limits the lookup
 * to one per instance.
 */
package app.sdt.onboarding;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

import app.di.FragmentComponentImpl;

import app.util3.S0_2;

import app.base2.BaseFragment;

import app.mqtt.NetworkMonitor;

public abstract class HiltFragment extends BaseFragment {
    /**
     * Built from the first host context and kept afterwards, even after a detach.
     */
    public ContextWrapper componentContext;
    public boolean disableGetContextFix;
    public boolean injected = false;

    // Injects the dependencies only once per instance.
    @Override
    public final void inject() {
        if (!injected) {
            injected = true;
            // The component must be a FragmentComponentImpl and this object a
            // ConnectCollarFragment, or a cast fails; the monitor is taken from
            // networkMonitorProvider.get() on the singleton component.
            ConnectCollarInjector injector = (ConnectCollarInjector) generatedComponent();
            ((ConnectCollarFragment) this).networkMonitor =
                    (NetworkMonitor) ((FragmentComponentImpl) injector).singletonComponent.networkMonitorProvider.get();
        }
    }

    public final void initializeComponentContext() {
        if (componentContext == null) {
            Context context = super.getContext();
            componentContext = FragmentComponentManager.createContextWrapper(context, this);
            disableGetContextFix = S0_2.o(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Returns null with no host context unless S0_2.o gave true at attach, in which case the
        // earlier wrapper is returned.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper componentContext = this.componentContext;
        // Passes on the first attach or when the wrapper resolves to the same activity; another
        // activity makes checkState throw.
        dagger.hilt.internal.Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }
}
