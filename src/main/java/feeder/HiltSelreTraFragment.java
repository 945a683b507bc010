package feeder;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.base2.BaseFragment;
import app.fragment.hilt.SelreTraFragment;
import dagger.hilt.internal.Preconditions;
import app.di.FragmentComponentImpl;
import app.mqtt.NetworkMonitor;
import app.util3.AppUtilsKt;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

/**
 * Fragment base that uses a ContextWrapper manager as its context and injects dependencies when attached.
 */
public abstract class HiltSelreTraFragment extends BaseFragment {

    public ContextWrapper componentManager;

    public boolean contextAvailable;

    public boolean injected = false;

    @Override
    public final void onAttach(final Activity activity) {
        super.onAttach(activity);
        final ContextWrapper manager = componentManager;
        // A first attach, with no manager yet, always passes. A later attach fails if the manager
        // was found for a different activity.
        Preconditions.checkArgument(manager == null || FragmentComponentManager.findActivity(manager) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        initComponentManager();
        inject();

    }
    @Override
    public final void onAttach(final Context activity){
        super.onAttach(activity);
        initComponentManager();
        inject();

    }

    @Override
    public final LayoutInflater onGetLayoutInflater(final Bundle savedInstanceState) {
        final LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated by this fragment get a ContextWrapper-wrapped context instead of the inflater's own.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public final void initComponentManager() {
        // The manager is built only once. contextAvailable is fixed from the context seen at that
        // moment.
        if (componentManager == null) {
            componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextAvailable = AppUtilsKt.isGetContextFixDisabled(super.getContext());
        }
    }

    // Injects the fragment's dependencies once, through the generated component.
    @Override
    public final void inject() {
        // Repeated attaches inject only once. The cast below fails for any subclass other than
        // SelreTraFragment.
        if (!injected) {
            injected = true;
            FragmentComponentImpl component = (FragmentComponentImpl) generatedComponent();
            ((SelreTraFragment) this).networkMonitor = (NetworkMonitor) ((FragmentComponentImpl) component).singletonComponent.networkMonitorProvider.get();
        }
    }

    @Override
    public final Context getContext() {
        // While detached this returns null unless contextAvailable was set. Otherwise it returns
        // the manager, never the plain context.
        if (super.getContext() == null && !contextAvailable) {
            return null;
        }
        initComponentManager();
        return componentManager;
    }
}
