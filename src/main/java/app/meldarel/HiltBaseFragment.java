/*
 * Base fragment that wraps its host context in a FragmentComponentManager context wrapper and
 * lazily creates the component used for injection. getContext and the layout inflater both hand
 * out wrapped contexts. Each onAttach overload builds the wrapper and runs the injection step
 * once. The Activity overload also checks that an existing wrapper belongs to the same activity.
 */
package app.meldarel;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

import app.checks.PreconditionChecks;

import app.util3.AppUtilsKt;

import uiutils.CollarUiUtilsKt;

import app.hilt.GeneratedComponentManager;

import app.renrenia.ResultFragment;

public abstract class HiltBaseFragment extends ResultFragment implements GeneratedComponentManager {


    /**
     * Guards the one-time creation of generatedComponent across threads.
     */
    public final Object componentLock = new Object();

    public ContextWrapper componentManager;

    public volatile FragmentComponentManager generatedComponent;

    /**
     * Set from a check on the host context when the wrapper is first built. When true, getContext
     * returns the wrapper even after the host context is gone.
     */
    public boolean contextReady;

    /**
     * Makes the injection step run once per instance, even if both onAttach overloads are called.
     */
    public boolean injected = false;

    public final void ensureComponentManager() {
        if (this.componentManager == null) {
            Context context = super.getContext();
            this.componentManager = FragmentComponentManager.createContextWrapper(context, this);
            this.contextReady = AppUtilsKt.isGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking. The volatile field lets the unlocked read see a fully built
        // manager, and the second check stops two threads from each creating one.
        if (this.generatedComponent == null) {
            synchronized (this.componentLock) {
                if (this.generatedComponent == null) {
                    this.generatedComponent = new FragmentComponentManager(this);
                }
            }
        }

        return this.generatedComponent.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // With no host context the fragment reports none, unless contextReady is set.
        if (super.getContext() == null && !this.contextReady) {
            return null;
        }

        this.ensureComponentManager();
        return this.componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return CollarUiUtilsKt.createScopedFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        this.ensureComponentManager();

        if (!this.injected) {
            this.injected = true;
            // These casts require this fragment to be a KeyNotFoundFragment whose component is a
            // KeyNotFoundFragmentInjector. Anything else throws ClassCastException.
            KeyNotFoundFragmentInjector injector = (KeyNotFoundFragmentInjector)this.generatedComponent();
            KeyNotFoundFragment fragment = (KeyNotFoundFragment)this;
            injector.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle args) {
        LayoutInflater inflater = super.onGetLayoutInflater(args);

        // Returns a clone of the parent inflater built on a ContextWrapper around it.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper componentManager = this.componentManager;
        // Fails if a wrapper already exists for a different activity, which happens when the same
        // instance is attached to another activity.
        PreconditionChecks.checkState(componentManager == null || FragmentComponentManager.findActivity(componentManager) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

        this.ensureComponentManager();

        if (!this.injected) {

            this.injected = true;
            KeyNotFoundFragmentInjector injector = (KeyNotFoundFragmentInjector) this.generatedComponent();
            KeyNotFoundFragment fragment = (KeyNotFoundFragment)this;
            injector.getClass();
        }
    }
}
