/*
 * Hilt wiring for the Bluetooth onboarding step, sitting between EnableBluetoothFragment and
 * BluetoothEnableFragment in the class chain. ensureContextWrapper caches one
 * FragmentContextWrapper around the attach context, and getContext, both onAttach overloads and
 * onGetLayoutInflater hand out wrapped contexts instead of the raw one. generatedComponent lazily
 * builds a single FragmentComponentManager under componentLock. On the first attach, the component
 * is fetched as an OnboardingFragmentComponent and resolved once, guarded by injected. The
 * Activity overload also rejects a reattach to a different activity.
 */
package app.onboarding.steps;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.internal.Preconditions;

import app.util3.AppUtilsKt;

import app.hilt.GeneratedComponentManager;

import app.onboarding.common.EnableBluetoothFragment;

import uiutils.CollarUiUtilsKt;

/**
 * onAttach casts this to BluetoothEnableFragment, so any other subclass fails with
 * ClassCastException on its first attach.
 */
public abstract class BaseOnboardingFragment extends EnableBluetoothFragment<app.ui.binding.PairingInfoBinding> implements GeneratedComponentManager {
    /**
     * Typed as the wrapper class, so every createContextWrapper result is cast to it and would
     * throw ClassCastException if another type came back.
     */
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    /**
     * Volatile so that the unlocked null check in generatedComponent sees a manager fully built by
     * another thread.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock;
    /**
     * Result of AppUtilsKt.isGetContextFixDisabled for the attach context; when true, getContext
     * returns the cached wrapper even once super.getContext() is null.
     */
    public boolean contextWrapperReady;
    /**
     * Flipped on the first attach so that the component is resolved only once per instance.
     */
    public boolean injected;

    public BaseOnboardingFragment() {
        super();
        this.componentLock = new Object();
        this.injected = false;
    }

    /**
     * Builds the wrapper only when none is cached, so it stays bound to the first base context;
     * the flag is read from that same base context.
     */
    public final void ensureContextWrapper() {
        ViewComponentManager.FragmentContextWrapper context = this.contextWrapper;
        if (context == null) {
            context = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextWrapper = context;
            this.contextWrapperReady = AppUtilsKt.isGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the outer check avoids the lock once the manager exists, and the
        // inner one stops two threads from each creating a manager.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        FragmentComponentManager manager = this.componentManager;
        return manager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Null is returned only with no base context and a false flag; with the flag true, a
        // detached fragment still returns its cached wrapper.
        if ((super.getContext() == null) && (!this.contextWrapperReady)) {
            return null;
        }
        this.ensureContextWrapper();
        return (Context)this.contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The default factory is handed to CollarUiUtilsKt.createScopedFactory, which decides how
        // this fragment's view models are made.
        return CollarUiUtilsKt.createScopedFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.ensureContextWrapper();
        // Whichever onAttach overload runs first performs the resolution; later attaches skip it.
        if (!this.injected) {
            this.injected = true;
            // A component that is not an OnboardingFragmentComponent makes this cast throw
            // ClassCastException.
            OnboardingFragmentComponent fragmentComponent = (OnboardingFragmentComponent) this.generatedComponent();
            BluetoothEnableFragment fragment = (BluetoothEnableFragment) this;
            // nothing to inject; the component is only resolved
            fragmentComponent.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater fragmentWrapper = super.onGetLayoutInflater(savedInstanceState);
        // A new wrapper is created on each call rather than reusing contextWrapper, and the cloned
        // inflater gives inflated views the wrapped context.
        Context wrapper = (Context)(ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper((LayoutInflater)fragmentWrapper, this);
        return fragmentWrapper.cloneInContext(wrapper);
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper fragmentWrapper = this.contextWrapper;
        // On the first attach the wrapper is null and the check passes; a later attach resolving
        // to a different activity throws IllegalStateException.
        Preconditions.checkState(fragmentWrapper == null || FragmentComponentManager.findActivity((Context)fragmentWrapper) == ((Context)activity), (String)"onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.ensureContextWrapper();
        if (!this.injected) {
            this.injected = true;
            // Same cast as in the Context overload, reached only if that overload has not yet
            // resolved the component.
            OnboardingFragmentComponent fragmentComponent = (OnboardingFragmentComponent) this.generatedComponent();
            BluetoothEnableFragment fragment = (BluetoothEnableFragment) this;
            // nothing to inject; the component is only resolved
            fragmentComponent.getClass();
        }
    }
}
