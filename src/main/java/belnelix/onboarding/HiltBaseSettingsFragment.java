/*
 * Abstract fragment base that swaps in a Hilt context wrapper for its context and injects the
 * shared NetworkMonitor from the singleton component when first attached. Each onAttach overload
 * builds the wrapper through ensureComponentManager and then calls inject, guarded by injected61
 * so the provider is read once. The built wrapper is kept and reused after that.
 */
package belnelix.onboarding;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.internal.Preconditions;
import app.base2.BaseFragment;
import app.di.FragmentComponentImpl;
import app.mqtt.NetworkMonitor;
import app.util3.AppUtilsKt;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

public abstract class HiltBaseSettingsFragment extends BaseFragment {
    public boolean injected61 = false;

    @Override
    public final void inject() {
        // Setting the flag first makes any later inject call, from either overload, a no-op.
        if (!injected61) {
            injected61 = true;
            FragmentComponentImpl injector = (FragmentComponentImpl) generatedComponent();
            ((BaseFragment) this).networkMonitor =
                    (NetworkMonitor) ((FragmentComponentImpl) injector).singletonComponent.networkMonitorProvider.get();
        }
    }

    // Hilt fields
    public ContextWrapper componentManager;
    public boolean contextRetained;

    public final void ensureComponentManager() {
        // contextRetained is captured once, together with the wrapper, from the host context
        // present at that moment.
        if (this.componentManager == null) {
            this.componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextRetained = AppUtilsKt.isGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // With no host and contextRetained false, null is returned instead of a wrapper around a
        // null base.
        if (super.getContext() == null && !this.contextRetained) {
            return null;
        }
        ensureComponentManager();
        return this.componentManager;
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentManager();
        inject();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Each inflater returned is a clone carrying a new wrapper of the original inflater and
        // this fragment.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper componentManager = this.componentManager;
        // An existing wrapper tied to another activity makes this throw IllegalStateException
        // before injection.
        Preconditions.checkState(
                componentManager == null || FragmentComponentManager.findActivity(componentManager) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not"
                        + " be retained.");
        ensureComponentManager();
        inject();
    }
}
