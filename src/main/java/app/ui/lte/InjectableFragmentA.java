/*
 * Provides Dagger Hilt field injection for LteCollarsFragment. It wraps the fragment's context in
 * a Hilt context wrapper, hands that wrapper out through getContext and the layout inflater, and
 * fills networkMonitor from the singleton component when the fragment attaches. Both onAttach
 * overloads create the wrapper before calling inject.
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

public abstract class InjectableFragmentA extends BaseFragment {
    public ViewComponentManager.FragmentContextWrapper hiltManager2;
    public boolean contextReady;
    public boolean injected15 = false;

    public final void initComponentManager() {
        if (hiltManager2 == null) {
            // Created only once, so later attaches reuse the first wrapper; this is why
            // onAttach(Activity) checks that the wrapper still belongs to the same activity.
            hiltManager2 = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextReady = AppUtilsKt.isGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Once super's context is null, for example after detach, the wrapper is still returned
        // only if isGetContextFixDisabled was true when the wrapper was made.
        if (super.getContext() == null && !contextReady) {
            return null;
        }
        initComponentManager();
        return hiltManager2;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initComponentManager();
        inject();
    }

    @Override
    public final void inject() {
        // The flag makes injection happen once, even though both onAttach overloads call inject.
        if (!injected15) {
            injected15 = true;
            // These casts require this to be a LteCollarsFragment backed by a
            // FragmentComponentImpl; any other subclass fails with ClassCastException.
            LteCollarsFragment_GeneratedInjector component = (LteCollarsFragment_GeneratedInjector) generatedComponent();
            LteCollarsFragment fragment = (LteCollarsFragment) this;
            FragmentComponentImpl appComponent = (FragmentComponentImpl) component;
            AppComponentImpl impl = appComponent.singletonComponent;
            fragment.networkMonitor = (NetworkMonitor) impl.networkMonitorProvider.get();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views receive a context wrapping both the inflater and this fragment, rather
        // than the plain host context.
        return inflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper hiltManager2 = this.hiltManager2;
        PreconditionChecks.checkState(
                hiltManager2 == null || FragmentComponentManager.findActivity(hiltManager2) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentManager();
        inject();
    }
}
