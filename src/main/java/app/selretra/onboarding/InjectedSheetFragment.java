/*
 * Supplies Hilt context wrapping and a one-time NetworkMonitor injection for the InjectedSheetHost
 * subclass of BaseFragment. An attach runs ensureHiltContext, then inject, from whichever onAttach
 * overload fires; the hiltManager null check and the injected flag keep both to one effective run.
 * Callers of getContext and inflated views then get wrapped contexts.
 */
package app.selretra.onboarding;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.base2.BaseFragment;
import app.checks.PreconditionChecks;
import app.di.FragmentComponentImpl;
import app.mqtt.NetworkMonitor;
import app.util3.AppUtilsKt;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

public abstract class InjectedSheetFragment extends BaseFragment {

    public boolean injected;

    public ContextWrapper hiltManager;

    public boolean contextAttached;

    /**
     * The subclass must be an InjectedSheetHost and the component an FragmentComponentImpl, or the casts
     * throw ClassCastException.
     */
    @Override
    public final void inject() {
        // Because the flag is raised before generatedComponent is called, a failing cast leaves
        // the monitor unset and is not retried.
        if (!this.injected) {
            this.injected = true;
            FragmentComponentImpl entryPoint = (FragmentComponentImpl) generatedComponent();
            ((InjectedSheetHost) this).networkMonitor =
                    (NetworkMonitor) ((FragmentComponentImpl) entryPoint).singletonComponent.networkMonitorProvider.get();
        }
    }

    public final void ensureHiltContext() {
        if (this.hiltManager != null) {
            return;
        }
        // super.getContext() avoids recursion: getContext() calls ensureHiltContext, which would
        // call it again while hiltManager is null.
        Context superContext = super.getContext();
        this.hiltManager = FragmentComponentManager.createContextWrapper(superContext, this);
        // This stored flag is what lets getContext return the wrapper when the base context is
        // null.
        this.contextAttached = AppUtilsKt.isGetContextFixDisabled(super.getContext());
    }

    @Override
    public final Context getContext() {
        // Returns null before attach, when the base context is null and contextAttached is still
        // false.
        if (super.getContext() == null && !this.contextAttached) {
            return null;
        }
        ensureHiltContext();
        return this.hiltManager;
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureHiltContext();
        inject();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // A new wrapper is made around the inflater on every call; hiltManager is not used.
        ContextWrapper wrappedContext = FragmentComponentManager.createContextWrapper(inflater, this);
        LayoutInflater layoutInflaterCloneInContext = inflater.cloneInContext(wrappedContext);
        return layoutInflaterCloneInContext;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper hiltManagerVar = this.hiltManager;
        // True when no wrapper exists yet or its activity is this activity; false when a wrapper
        // from another activity is found.
        boolean sameActivity = true;
        if (hiltManagerVar != null) {
            Context componentContext = FragmentComponentManager.findActivity(hiltManagerVar);
            if (componentContext != activity) {
                sameActivity = false;
            }
        }
        boolean condition = sameActivity;
        PreconditionChecks.checkCondition(condition, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureHiltContext();
        inject();
    }
}
