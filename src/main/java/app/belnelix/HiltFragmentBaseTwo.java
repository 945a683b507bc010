/*
 * Adds Hilt context wrapping and single-use field injection to a BaseFragment subclass. On attach,
 * the base context is wrapped once and that wrapper is returned by getContext from then on. Each
 * call to onGetLayoutInflater clones the parent inflater into a new wrapper, so views inflated
 * there see the same component. inject fetches a NetworkMonitor from the singleton component and
 * assigns it to BaseFragment.networkMonitor.
 */
package app.belnelix;

import app.base2.BaseFragment;
import app.di.FragmentComponentImpl;
import app.mqtt.NetworkMonitor;
import dagger.hilt.internal.Preconditions;
import app.util3.AppUtilsKt;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

public abstract class HiltFragmentBaseTwo extends BaseFragment {
    public boolean contextSupported;
    public boolean injected = false;
    public ViewComponentManager.FragmentContextWrapper componentManager;

    /**
     * The wrapper is made on the first call only and kept for the fragment's lifetime.
     */
    public final void initComponentManager() {
        if (this.componentManager == null) {
            this.componentManager = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextSupported = AppUtilsKt.isGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // A detached fragment gets null unless the flag is set; in every other case it gets the
        // wrapper.
        if (super.getContext() == null && !this.contextSupported) {
            return null;
        }
        initComponentManager();
        return this.componentManager;
    }

    @Override
    public final void onAttach(Context context) {
        // Calling super first guarantees a base context to wrap.
        super.onAttach(context);
        initComponentManager();
        inject();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflaterOnGetLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        return layoutInflaterOnGetLayoutInflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(layoutInflaterOnGetLayoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper fragmentComponentManager = this.componentManager;
        // Reattaching to a different activity than the one behind the cached wrapper throws here.
        Preconditions.checkState(fragmentComponentManager == null || FragmentComponentManager.findActivity(fragmentComponentManager) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentManager();
        inject();
    }

    @Override
    public final void inject() {
        // Because the flag is set first, injection happens once even across several attaches.
        if (!this.injected) {
            this.injected = true;
            FragmentComponentImpl injector = (FragmentComponentImpl) generatedComponent();
            ((BaseFragment) this).networkMonitor = (NetworkMonitor) ((FragmentComponentImpl) injector).singletonComponent.networkMonitorProvider.get();
        }
    }
}
