/*
 * Hilt-style base fragment that wraps its context for dependency injection and fills the
 * networkMonitor field of the BleDebugLogsFragment it casts itself to. Both onAttach overloads
 * create the context wrapper once and then inject once. getContext and the layout inflater hand
 * out that wrapper, so views and callers see the injected context. The injected flag and the null
 * check on componentManager mean repeated attach calls do no extra work.
 */
package app.ble.debug;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.base2.BaseFragment;
import app.di.FragmentComponentImpl;
import app.mqtt.NetworkMonitor;
import dagger.hilt.internal.Preconditions;
import app.util3.S0_2;

public abstract class BaseHiltFragment extends BaseFragment {
    public android.content.ContextWrapper componentManager;
    public boolean disableGetContextFix;
    public boolean injected = false;

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        android.content.ContextWrapper contextWrapper = this.componentManager;
        // A fragment re-attached to a different activity is rejected: an existing wrapper must
        // resolve to the same activity, or checkState throws IllegalStateException with the
        // message below.
        boolean z = contextWrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(contextWrapper) == activity;
        String str = "onAttach called multiple times with different Context! Hilt Fragments should not be retained.";
        Preconditions.checkState(z, str);
        ensureComponentManager();
        inject();
    }

    public final void ensureComponentManager() {
        if (this.componentManager == null) {
            this.componentManager = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Created only once, on the first attach or getContext call, and the flag from S0_2.o
            // is read at the same moment. That flag later decides whether getContext may hand out
            // the wrapper while the base context is null.
            this.disableGetContextFix = S0_2.o(super.getContext());
        }
    }

    @Override
    public final void inject() {
        // This guard makes injection run once, even though both onAttach overloads call it.
        if (!this.injected) {
            this.injected = true;
            ((BleDebugLogsFragment) this).networkMonitor = (NetworkMonitor) ((FragmentComponentImpl) ((BleDebugLogsFragmentInjector) generatedComponent())).singletonComponent.networkMonitorProvider.get();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentManager();
        inject();
    }

    @Override
    public final Context getContext() {
        // Before attach the base context is null, and unless disableGetContextFix is set, callers
        // get null rather than a wrapper.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        ensureComponentManager();
        return this.componentManager;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Cloning with a wrapped context means views inflated for this fragment resolve their
        // context through the fragment's Hilt wrapper.
        return onGetLayoutInflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }
}
