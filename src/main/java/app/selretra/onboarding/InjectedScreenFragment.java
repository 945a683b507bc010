/*
 * Adds Hilt context wrapping and one-time NetworkMonitor injection on top of SelreTraBaseFragment.
 * Attaching runs ensureHiltContext and then inject from either onAttach overload, and guards make
 * the second run do nothing. Afterwards getContext returns the stored wrapper and
 * onGetLayoutInflater clones the inflater into a wrapper of its own.
 */
package app.selretra.onboarding;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.checks.PreconditionChecks;
import app.di.FragmentComponentImpl;
import app.mqtt.NetworkMonitor;
import app.util3.AppUtilsKt;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

public abstract class InjectedScreenFragment extends SelreTraBaseFragment {

    public boolean injected;

    public ContextWrapper hiltManager;

    public boolean contextAttached;

    /**
     * The casts work only when this is a WifiPasswordFragment and the component is an
     * FragmentComponentImpl. Other subclasses throw ClassCastException.
     */
    @Override
    public final void inject() {
        // injected is raised before generatedComponent is read, so a failing cast is not retried
        // on a later attach.
        if (!this.injected) {
            this.injected = true;
            FragmentComponentImpl entryPoint = (FragmentComponentImpl) generatedComponent();
            ((WifiPasswordFragment) this).networkMonitor =
                    (NetworkMonitor) ((FragmentComponentImpl) entryPoint).singletonComponent.networkMonitorProvider.get();
        }
    }

    public final void ensureHiltContext() {
        // The early return keeps the first wrapper for good, even if the base context later
        // changes.
        if (this.hiltManager != null) {
            return;
        }
        Context superContext = super.getContext();
        // super.getContext() is required here: the getContext() override calls this method and
        // would loop while hiltManager is null.
        this.hiltManager = FragmentComponentManager.createContextWrapper(superContext, this);
        this.contextAttached = AppUtilsKt.isGetContextFixDisabled(super.getContext());
    }

    @Override
    public final Context getContext() {
        // For example, before attach the base context is null and the flag false, so null is
        // returned without building a wrapper.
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
        ContextWrapper wrappedContext = FragmentComponentManager.createContextWrapper(inflater, this);
        LayoutInflater layoutInflaterCloneInContext = inflater.cloneInContext(wrappedContext);
        return layoutInflaterCloneInContext;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper hiltManagerVar = this.hiltManager;
        // A missing wrapper counts as the same activity, so only a re-attach to a different
        // activity yields false.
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
