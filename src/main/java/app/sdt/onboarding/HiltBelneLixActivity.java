/*
 * Dialog fragment base that gives its subclass a Hilt fragment component: on attach it wraps the
 * host context, builds the component manager and runs a one-time component lookup. Both onAttach
 * overloads set up the wrapper before the lookup and share the injected flag, so whichever runs
 * first does the lookup. The manager is made on the first generatedComponent() call and reused
 * after that.
 */
package app.sdt.onboarding;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

import app.util3.S0_2;

import app.base2.BaseDialogFragment;

/**
 * Only FirstTimeConnectingFragment can extend this class: both onAttach overloads cast this to it
 * and generatedComponent() to ClickListener.
 */
public abstract class HiltBelneLixActivity extends BaseDialogFragment implements app.hilt.GeneratedComponentManager {
    /**
     * Set on the first initializeComponentContext call and never cleared here, so it survives a
     * detach.
     */
    public ContextWrapper componentContext;
    /**
     * Holds S0_2.o of the host context, taken at the same moment as the wrapper; getContext
     * consults it only when the host context is null.
     */
    public boolean disableGetContextFix;
    /**
     * Must stay volatile. generatedComponent() reads it outside the lock, and without volatile another thread could
     * see a half-built manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    /**
     * A no-op once the wrapper exists, so a later host context would be ignored;
     * onAttach(Activity) checks for that case before calling this.
     */
    public final void initializeComponentContext() {
        if (componentContext == null) {
            Context context = super.getContext();
            componentContext = FragmentComponentManager.createContextWrapper(context, this);
            disableGetContextFix = S0_2.o(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // Lazily creates the component manager with double-checked locking.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Example: before any attach the flag is false, so a null host context gives null; after a
        // detach with the flag true, the cached wrapper is returned.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        // The flag is set before generatedComponent() runs, so the other overload skips injection and a failed
        // lookup is not retried.
        if (!injected) {
            injected = true;
            ClickListener injector = (ClickListener) generatedComponent();
            FirstTimeConnectingFragment firstTimeConnectingFragment = (FirstTimeConnectingFragment) this;
            injector.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Inflation goes through a clone whose context wraps the inflater's own, leaving the
        // original inflater unchanged.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper componentContext = this.componentContext;
        // Passes on the first attach, when componentContext is null, or when the wrapper resolves
        // to this same activity; otherwise checkState throws with the message below.
        dagger.hilt.internal.Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (!injected) {
            injected = true;
            ClickListener injector = (ClickListener) generatedComponent();
            FirstTimeConnectingFragment firstTimeConnectingFragment = (FirstTimeConnectingFragment) this;
            injector.getClass();
        }
    }
}
