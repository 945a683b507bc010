/*
 * Provides Dagger Hilt field injection for LteCollarDetailsFragment. It builds a Hilt context
 * wrapper around the fragment's context, returns it from getContext and through the cloned layout
 * inflater, and assigns networkMonitor from the singleton component during attach. Each onAttach
 * overload initializes the wrapper before injecting.
 */
package app.ui.lte;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.base2.BaseFragment;
import app.checks.PreconditionChecks;
import app.mqtt.NetworkMonitor;
import app.util3.AppUtilsKt;
import app.di.FragmentComponentImpl;
import app.di.AppComponentImpl;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

public abstract class InjectableFragmentB extends BaseFragment {
    public ViewComponentManager.FragmentContextWrapper hiltManager3;
    public boolean contextReady;
    public boolean injected16 = false;

    public final void initComponentManager() {
        if (hiltManager3 == null) {
            // Built only on first use; every later call and attach keeps this same wrapper, which
            // onAttach(Activity) verifies still points at the attaching activity.
            hiltManager3 = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextReady = AppUtilsKt.isGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // When super's context has gone null, null is returned unless isGetContextFixDisabled was
        // true when the wrapper was created.
        if (super.getContext() == null && !contextReady) {
            return null;
        }
        initComponentManager();
        return hiltManager3;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initComponentManager();
        inject();
    }

    @Override
    public final void inject() {
        // Guards against double injection, since both attach paths reach this method.
        if (!injected16) {
            injected16 = true;
            // The casts hold only when this is a LteCollarDetailsFragment backed by a
            // FragmentComponentImpl; otherwise ClassCastException is thrown.
            LteCollarDetailsFragment_GeneratedInjector component = (LteCollarDetailsFragment_GeneratedInjector) generatedComponent();
            LteCollarDetailsFragment fragment = (LteCollarDetailsFragment) this;
            FragmentComponentImpl appComponent = (FragmentComponentImpl) component;
            AppComponentImpl impl = appComponent.singletonComponent;
            fragment.networkMonitor = (NetworkMonitor) impl.networkMonitorProvider.get();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning the inflater with the fragment wrapper gives inflated views a context tied to
        // this fragment.
        return inflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper hiltManager3 = this.hiltManager3;
        PreconditionChecks.checkState(
                hiltManager3 == null || FragmentComponentManager.findActivity(hiltManager3) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentManager();
        inject();
    }
}
