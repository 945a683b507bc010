/*
 * Hilt-style base fragment that wraps its context in a component context and injects a
 * ProductSource into the AuthCodeFragment extending it. Either onAttach overload first creates the
 * wrapper once through ensureComponentManager and then calls inject, whose body runs at most once
 * thanks to the injected flag. getContext and onGetLayoutInflater hand out wrapped contexts, so
 * inflated views and lookups go through the component.
 */
package app.authentication;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.base2.BaseFragment;
import app.devices.ProductSource;
import app.di.FragmentComponentImpl;
import dagger.hilt.internal.Preconditions;
import app.util3.AppUtilsKt;

public abstract class HiltFragmentBase extends BaseFragment {
    public android.content.ContextWrapper componentManager;
    /**
     * Read once, when the wrapper is made; while true, getContext builds and returns the wrapper
     * even when the base context is null.
     */
    public boolean injectionNeeded;
    public boolean injected = false;

    public final void inject() {
        if (!this.injected) {
            this.injected = true;
            // Assumes this instance is an AuthCodeFragment and its component a
            // FragmentComponentImpl; any other type fails these casts.
            AuthCodeFragment_GeneratedInjector injector = (AuthCodeFragment_GeneratedInjector) generatedComponent();
            ((AuthCodeFragment) this).repository = (ProductSource) ((FragmentComponentImpl) injector).singletonComponent.productSourceProvider.get();
        }
    }

    public final void ensureComponentManager() {
        // The null check keeps the first wrapper for the fragment's lifetime; later calls change
        // nothing, including the flag.
        if (this.componentManager == null) {
            Context context = super.getContext();
            this.componentManager = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(context, this);
            this.injectionNeeded = AppUtilsKt.isGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // With no base context and the flag false, null is returned instead of a wrapper around a
        // null context.
        if (super.getContext() == null && !this.injectionNeeded) {
            return null;
        }
        ensureComponentManager();
        return this.componentManager;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentManager();
        inject();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        return onGetLayoutInflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        android.content.ContextWrapper manager = this.componentManager;
        // Throws IllegalStateException when a wrapper already exists for a different activity,
        // that is, when this instance is attached a second time elsewhere.
        Preconditions.checkState(manager == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(manager) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        inject();
    }
}
