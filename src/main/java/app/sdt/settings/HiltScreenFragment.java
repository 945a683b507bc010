/*
 * Adds Hilt context wrapping and one-time injection to RemoteDashboardFragment. Both onAttach
 * overloads build the FragmentContextWrapper and then call inject, which sets networkMonitor from
 * the singleton component. getContext and onGetLayoutInflater return the wrapper in place of the
 * base context. hiltManager6 and injected20 are shared by ensureContextManager and getContext, and
 * componentInjected keeps injection to one run.
 */
package app.sdt.settings;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.di.FragmentComponentImpl;
import app.mqtt.NetworkMonitor;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import app.util3.S0_2;

public abstract class HiltScreenFragment extends BaseFragment {

    public boolean componentInjected = false;

    /**
     * It needs the instance to be a RemoteDashboardFragment and the component to be a
     * FragmentComponentImpl, or a cast throws ClassCastException. The flag is set before the
     * lookup, so a second attach skips it.
     */
    @Override
    public final void inject() {
        if (!componentInjected) {
            RemoteDashboardFragment remoteDashboardFragment = (RemoteDashboardFragment) this;
            componentInjected = true;
            HiltScreenComponent screenComponent = (HiltScreenComponent) generatedComponent();
            remoteDashboardFragment.networkMonitor = (NetworkMonitor) ((FragmentComponentImpl) screenComponent).singletonComponent.networkMonitorProvider.get();
        }
    }

    public ViewComponentManager.FragmentContextWrapper hiltManager6;
    public boolean injected20;

    public final void ensureContextManager() {
        // The wrapper is built only once per instance; later calls reuse it and keep the
        // injected20 value computed with it.
        if (this.hiltManager6 == null) {
            this.hiltManager6 = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.injected20 = S0_2.o(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // With no base context and injected20 false this returns null; otherwise it returns the
        // cached wrapper.
        if (super.getContext() == null && !this.injected20) {
            return null;
        } else {
            this.ensureContextManager();
            return this.hiltManager6;
        }
    }

    /**
     * Not final, unlike the other overrides: a subclass that overrides it has to call super, or
     * the wrapper is not built on this path and networkMonitor is not injected.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.ensureContextManager();
        this.inject();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated for this fragment get the Hilt wrapper context, because the inflater is
        // cloned into it.
        return inflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper holder = this.hiltManager6;
        // A wrapper left from an earlier attach must belong to the activity now attaching;
        // otherwise checkState throws with the message below.
        dagger.hilt.internal.Preconditions.checkState(
                holder == null || FragmentComponentManager.findActivity(holder) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        );
        this.ensureContextManager();
        this.inject();
    }
}
