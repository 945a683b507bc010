/*
 * Hilt-style base fragment for AuthNotificationsFragment: it wraps the fragment's context in a
 * component context and fills the subclass's repository with a ProductSource from the singleton
 * component. Both onAttach overloads make the wrapper before injecting, and the injected flag
 * limits injection to one run per instance. getContext and onGetLayoutInflater return wrapped
 * contexts, so inflation and lookups see the component.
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

public abstract class HiltFragmentBaseAlt extends BaseFragment {
    public android.content.ContextWrapper componentManager;
    /**
     * Set from AppUtilsKt.isGetContextFixDisabled when the wrapper is built; true makes getContext
     * return the wrapper even with no base context.
     */
    public boolean injectionNeeded;
    public boolean injected = false;

    public final void inject() {
        if (!this.injected) {
            this.injected = true;
            // The casts require this to be an AuthNotificationsFragment whose component is a
            // FragmentComponentImpl.
            AuthNotificationsFragment_GeneratedInjector injector = (AuthNotificationsFragment_GeneratedInjector) generatedComponent();
            ((AuthNotificationsFragment) this).repository = (ProductSource) ((FragmentComponentImpl) injector).singletonComponent.productSourceProvider.get();
        }
    }

    public final void ensureComponentManager() {
        // Only the first call builds the wrapper and reads the flag; every later call returns at
        // once.
        if (this.componentManager == null) {
            Context context = super.getContext();
            this.componentManager = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(context, this);
            this.injectionNeeded = AppUtilsKt.isGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // A detached fragment with the flag false yields null rather than a wrapper.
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
        // Attaching the same instance to another activity after the wrapper exists fails this
        // check with IllegalStateException before any reinjection.
        Preconditions.checkState(manager == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(manager) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        inject();
    }
}
