/*
 * Base fragment that wraps its context for Hilt and injects a NetworkMonitor once. Both onAttach
 * overloads create the context wrapper and then run injection, which the injected flag limits to
 * one run. getContext hands out that wrapper. onGetLayoutInflater clones the inflater over a
 * wrapper, so inflated views get the component context too.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.base2.BaseFragment;
import app.di.FragmentComponentImpl;
import app.mqtt.NetworkMonitor;
import app.util3.AppUtilsKt;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class InjectableFragment extends BaseFragment {
    public ContextWrapper componentManager;
    public boolean contextReady;
    public boolean injected = false;

    @Override
    public void initNetworkMonitor() {
        if (!this.injected) {
            this.injected = true;
            // The cast means injection only works when the concrete class is WifiPasswordFragment.
            WifiPasswordFragment fragment = (WifiPasswordFragment) this;
            FragmentComponentImpl componentManagerHelper = (FragmentComponentImpl) generatedComponent();
            fragment.setNetworkMonitor(
                    (NetworkMonitor) componentManagerHelper.singletonComponent.networkMonitorProvider.get());
        }
    }

    public final void initComponentManager() {
        if (this.componentManager == null) {
            this.componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // The wrapper is built once. contextReady records isGetContextFixDisabled for the
            // super context and is read later by getContext.
            this.contextReady = AppUtilsKt.isGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // Before attach the super context is null, so this returns null unless contextReady is
        // set; otherwise it builds the wrapper and returns it.
        if (super.getContext() == null && !this.contextReady) {
            return null;
        }
        initComponentManager();
        return this.componentManager;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.initComponentManager();
        this.initNetworkMonitor();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(final Bundle bundle) {
        final LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        final ContextWrapper componentManager = this.componentManager;
        // Passes when no wrapper exists yet or when the wrapper's activity is the new one;
        // attaching to a different activity throws.
        final boolean b = componentManager == null || FragmentComponentManager.findActivity(componentManager) == activity;
        Preconditions.checkState(b,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initComponentManager();
        this.initNetworkMonitor();
    }
}
