/*
 * Adds Hilt wiring for AmazonDashInfoFragment. When the fragment attaches, the host context is
 * wrapped once in a Hilt context wrapper, and dialogHandler is set from the singleton component's
 * network monitor provider. getContext serves the wrapper rather than the raw context, and the
 * layout inflater is cloned onto a wrapper so inflated views share it. Injection happens only once
 * per instance, whichever onAttach overload arrives first.
 */
package app.selretra.onboarding;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.util3.AppUtilsKt;
import app.base2.BaseFragment;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;
import app.di.FragmentComponentImpl;
import dagger.hilt.internal.Preconditions;

/**
 * inject casts this to AmazonDashInfoFragment, so any other subclass fails there.
 */
public abstract class HiltFragmentBaseTwo extends BaseFragment {

    /**
     * Hilt wrapper around the host context, made on the first initComponentManager call and reused
     * afterwards.
     */
    public ContextWrapper componentManager;

    public boolean contextWrapped;

    public boolean injected = false;

    @Override
    public final void inject() {
        // Reached from both onAttach overloads; this flag makes the later call return before
        // touching the component.
        if (this.injected) return;
        this.injected = true;
        FragmentComponentImpl m = (FragmentComponentImpl) generatedComponent();

        AmazonDashInfoFragment fragment = (AmazonDashInfoFragment) this;
        fragment.dialogHandler = (app.mqtt.NetworkMonitor) ((FragmentComponentImpl) m).singletonComponent.networkMonitorProvider.get();
    }

    public final void initComponentManager() {
        if (componentManager == null) {
            this.componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);

            // Evaluated once, alongside the wrapper; getContext uses it to decide whether a
            // detached fragment still returns the wrapper.
            contextWrapped = AppUtilsKt.isGetContextFixDisabled(super.getContext());
        }
    }

    @Nullable
    @Override
    public final Context getContext() {
        // A detached fragment has no context unless the flag read in initComponentManager is set.
        if (super.getContext() == null && !contextWrapped) {
            return null;
        }
        initComponentManager();
        // Returns the cached wrapper rather than super.getContext(), so callers get the Hilt-aware
        // context.
        return componentManager;
    }

    @Override
    public final void onAttach(@NonNull Context context) {
        super.onAttach(context);
        initComponentManager();
        inject();
    }

    @Override
    @NonNull
    public final LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Each call builds a new ContextWrapper; componentManager is not reused here.
        return inflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        ContextWrapper componentManager = this.componentManager;
        // With componentManager still null the first attach passes; a later attach to a different
        // activity fails with this message.
        Preconditions.checkState(componentManager == null ||
                FragmentComponentManager.findActivity(componentManager) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        initComponentManager();
        inject();
    }
}
