/*
 * Adds a Hilt context wrapper and a one-time NetworkMonitor injection for UpdateAvailableFragment.
 * Both onAttach overloads create the wrapper before calling inject, which fetches the monitor from
 * the singleton component and stores it on the subclass. After the first call, injectionStarted
 * keeps further inject calls from doing anything. getContext and onGetLayoutInflater both route
 * through wrappers, so the fragment and its inflated views resolve through its component.
 */
package app.zallelia.onboarding;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.base.Base;
import app.di.FragmentComponentImpl;
import app.mqtt.NetworkMonitor;
import app.checks.PreconditionChecks;
import app.util3.AppUtilsKt;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

public abstract class HiltFragmentBase3 extends Base {
    public ViewComponentManager.FragmentContextWrapper hiltComponentManager;
    /**
     * When true, getContext keeps answering with the wrapper even after the base context becomes
     * null.
     */
    public boolean componentInjected;
    /**
     * Flipped before the component lookup, so inject runs its body at most once.
     */
    public boolean injectionStarted;

    public HiltFragmentBase3() {
        super();
        this.injectionStarted = false;
    }

    @Override
    public final void inject() {
        if (!this.injectionStarted) {
            this.injectionStarted = true;
            UpdateAvailableComponent entryPoint = (UpdateAvailableComponent) generatedComponent();
            NetworkMonitor networkMonitor =
                    (NetworkMonitor) ((FragmentComponentImpl) entryPoint).singletonComponent.networkMonitorProvider.get();
            // Only UpdateAvailableFragment passes this cast; any other subclass throws
            // ClassCastException.
            UpdateAvailableFragment fragment = (UpdateAvailableFragment) this;
            fragment.networkMonitor = networkMonitor;
        }
    }

    @Override
    public final Context getContext() {
        // Returns null only when there is no base context and componentInjected is false;
        // otherwise the wrapper is built if needed and returned.
        if (super.getContext() == null && !componentInjected) {
            return null;
        }
        initComponentManager();
        return hiltComponentManager;
    }

    public final void initComponentManager() {
        // A second attach reuses the first wrapper, so the activity check in onAttach(Activity)
        // guards against a stale one.
        if (hiltComponentManager == null) {
            Context parentContext = super.getContext();
            hiltComponentManager = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(parentContext, this);
            componentInjected = AppUtilsKt.isGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initComponentManager();
        inject();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater original = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through the returned inflater see a fragment-scoped wrapper.
        return original.cloneInContext((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(original, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper componentManager = hiltComponentManager;
        // A wrapper tied to a different activity fails this state check, since it would be reused
        // unchanged.
        PreconditionChecks.checkState(
                componentManager == null
                        || FragmentComponentManager.findActivity(componentManager) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentManager();
        inject();
    }
}
