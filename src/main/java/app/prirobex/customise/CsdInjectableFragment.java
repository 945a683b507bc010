/*
 * Gives a TimezoneSetupFragment context wrapping and one-time field injection in the Hilt style.
 * Both onAttach overloads first build the component-manager ContextWrapper and then inject, in
 * that order. getContext and the layout inflater both hand out wrapped contexts. The injected flag
 * makes every later attach skip injection.
 */
package app.prirobex.customise;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.renrenia.PriroBexFragment;
import app.di.FragmentComponentImpl;
import app.mqtt.NetworkMonitor;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;

/**
 * The cast in injectIfNeeded means only a TimezoneSetupFragment subclass can extend this base.
 */
public abstract class CsdInjectableFragment extends PriroBexFragment {
    public ContextWrapper componentManager;
    public boolean contextInjected;
    public boolean injected = false;

    @Override
    public final void injectIfNeeded() {
        if (!this.injected) {
            this.injected = true;
            // The flag is set before the lookup, so a repeat attach never fetches a second
            // NetworkMonitor. Both casts throw unless the component is a FragmentComponentImpl.
            TimezoneSetupInjector injector = (TimezoneSetupInjector) generatedComponent();
            ((TimezoneSetupFragment) this).networkMonitor = (NetworkMonitor) ((FragmentComponentImpl) injector).singletonComponent.networkMonitorProvider.get();
        }
    }

    @Override
    public final Context getContext() {
        // Returns null before attach, and after detach when contextInjected is false. When
        // contextInjected is true it still returns the wrapper built on the first attach.
        if (super.getContext() == null && !this.contextInjected) {
            return null;
        }
        initComponentManager();
        return this.componentManager;
    }

    public final void initComponentManager() {
        if (this.componentManager == null) {
            // The wrapper is built only once, so it and contextInjected both reflect the first
            // attach's context.
            this.componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initComponentManager();
        injectIfNeeded();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater around a wrapped context, so views inflated for this fragment
        // resolve through the fragment's component manager.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper componentManager = this.componentManager;
        // The first attach passes because the wrapper is still null. A later attach from a
        // different activity makes checkState throw with this message.
        Preconditions.checkState(componentManager == null || FragmentComponentManager.findActivity(componentManager) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentManager();
        injectIfNeeded();
    }
}
