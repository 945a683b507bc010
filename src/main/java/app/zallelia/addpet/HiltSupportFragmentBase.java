/*
 * Hilt base for PetModelFragment, layered on SavingFenceToCollarFragment: it builds one Hilt
 * FragmentContextWrapper around the fragment's context and injects a NetworkMonitor when the
 * fragment attaches. Each attach path creates the wrapper first and then calls inject. The wrapped
 * context is what getContext and the layout inflater expose, and the injected flag limits
 * injection to one run.
 */
package app.zallelia.addpet;

import app.mqtt.NetworkMonitor;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.util3.AppUtilsKt;

import app.di.FragmentComponentImpl;

import dagger.hilt.internal.Preconditions;

import app.zallelia.ui.SavingFenceToCollarFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

public abstract class HiltSupportFragmentBase extends SavingFenceToCollarFragment {
    public ViewComponentManager.FragmentContextWrapper componentManager;
    public boolean contextReady;
    public boolean injected = false;

    @Override // androidx.fragment.app.Fragment, android.content.ComponentCallbacks
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentManager();
        inject();
    }

    public final void ensureComponentManager() {
        // Created once from the base context; every later call keeps the existing wrapper.
        if (this.componentManager == null) {
            Context context = super.getContext();
            this.componentManager = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context, this);
            // Stores AppUtilsKt's flag for this context, which getContext consults when the base
            // context is null.
            this.contextReady = AppUtilsKt.isGetContextFixDisabled(super.getContext());
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        // Returns null while detached unless contextReady is set; otherwise the wrapped context is
        // returned, built here if needed.
        if (super.getContext() == null && !this.contextReady) {
            return null;
        }
        ensureComponentManager();
        return this.componentManager;
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflaterOnGetLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through this inflater receive the Hilt wrapper as their context rather
        // than the plain activity.
        return layoutInflaterOnGetLayoutInflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(layoutInflaterOnGetLayoutInflater, this));
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper fragmentContextWrapper = this.componentManager;
        // Reattaching to a different activity fails here, since the wrapper and injected flag
        // built on the first attach are kept.
        Preconditions.checkArgument(fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        inject();
    }

    // Injects the fragment's dependencies once.
    @Override
    public final void inject() {
        if (!this.injected) {
            this.injected = true;
            // Assumes this is a PetModelFragment whose component is the FragmentComponentImpl; any other
            // subclass fails these casts.
            PetModelFragmentInjector injector = (PetModelFragmentInjector) generatedComponent();
            ((PetModelFragment) this).networkMonitor = (NetworkMonitor) ((FragmentComponentImpl) injector).singletonComponent.networkMonitorProvider.get();
        }
    }
}
