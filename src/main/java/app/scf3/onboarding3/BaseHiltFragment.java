/*
 * Supplies Hilt wiring to OnboardingStatusFragment. On attach it wraps the host context once in a
 * component-manager ContextWrapper, then injects the network monitor once from the generated
 * fragment component. getContext returns that wrapper in place of the raw context. The layout
 * inflater is also cloned onto a wrapper so inflated views resolve through Hilt. inject casts this
 * to OnboardingStatusFragment, so any other subclass fails with ClassCastException.
 */
package app.scf3.onboarding3;

import app.di.FragmentComponentImpl;
import app.mqtt.NetworkMonitor;
import app.ui.ProvisioningStatusFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

import dagger.hilt.internal.Preconditions;

import app.util3.S0_2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

public abstract class BaseHiltFragment extends ProvisioningStatusFragment {
    public ContextWrapper componentManager;
    public boolean contextInjected;

    /**
     * This flag makes inject run once even when both onAttach overloads fire or attach repeats.
     */
    public boolean injected = false;


    @Override
    public final void inject() {
        if (!injected) {
            injected = true;
            FragmentComponentImpl component = (FragmentComponentImpl) generatedComponent();
            // Field injection taken from the generated component
            ((OnboardingStatusFragment) this).networkMonitor = (NetworkMonitor) ((FragmentComponentImpl) component).singletonComponent.networkMonitorProvider.get();
        }
    }

    public Context getContext() {
        // Returns null while the base context is null, unless an earlier initComponentManager set
        // contextInjected.
        if (super.getContext() == null && !contextInjected) {
            return null;
        }
        initComponentManager();
        return this.componentManager;
    }

    public final void initComponentManager() {
        // The wrapper is built once and later calls keep it. That is why onAttach(Activity) checks
        // that the activity has not changed.
        if (this.componentManager == null) {
            this.componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextInjected = S0_2.o(super.getContext());
        }
    }

    public void onAttach(Context context) {

        super.onAttach(context);
        initComponentManager();
        inject();
    }

    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public void onAttach(Activity activity) {
        super.onAttach(activity);

        ContextWrapper fragmentComponentManager = this.componentManager;
        // Rejects a re-attach to a different activity, because the cached wrapper is never
        // rebuilt.
        Preconditions.checkState(fragmentComponentManager == null || FragmentComponentManager.findActivity(fragmentComponentManager) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentManager();
        inject();
    }


}
