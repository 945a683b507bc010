/*
 * Hooks this fragment into Hilt by hand. The first attach builds one context wrapper from the host
 * context, then copies the network monitor from the singleton component's provider into
 * BaseFragment's field. getContext hands out that wrapper instead of the host context, and
 * onGetLayoutInflater clones the inflater onto a fresh wrapper for each call. The
 * componentManager, contextDisabled and injected fields are shared by these methods and keep
 * wrapper creation and injection to one pass per instance.
 */
package belnelix.settings;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.base2.BaseFragment;
import app.di.FragmentComponentImpl;
import app.mqtt.NetworkMonitor;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;
import dagger.hilt.internal.Preconditions;
import app.util3.S0_2;

public abstract class HiltBaseFragment extends BaseFragment {

    public ContextWrapper componentManager;
    public boolean contextDisabled;
    public boolean injected = false;

    /**
     * With a host attached, this builds the wrapper if needed and returns it. With no host it
     * returns null, unless an earlier initComponentManager set contextDisabled.
     */
    @Override
    public final Context getContext() {
        Object context = super.getContext();
        if (context == null) {
            if (contextDisabled) {
                initComponentManager();
                return componentManager;
            }
            return null;
        }
        initComponentManager();
        return componentManager;
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentManager();
        inject();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // A new ContextWrapper is made on each call, separate from componentManager.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // A first attach has no wrapper yet and passes. A later attach fails with the shown
        // message if the wrapper was built on a different activity.
        ContextWrapper manager = componentManager;
        Preconditions.checkState(manager == null || 
                FragmentComponentManager.findActivity(manager) == activity, 
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentManager();
        inject();
    }

    public final void initComponentManager() {
        // The null guard means contextDisabled is computed only together with the first wrapper.
        if (componentManager == null) {
            Context context = super.getContext();
            componentManager = FragmentComponentManager.createContextWrapper(context, this);
            contextDisabled = S0_2.o(super.getContext());
        }
    }

    @Override
    public final void inject() {
        // Both onAttach overloads reach this method, and the flag makes the second call do
        // nothing.
        if (!injected) {
            injected = true;
            FragmentComponentImpl component = (FragmentComponentImpl) generatedComponent();
            ((BaseFragment) this).networkMonitor = (NetworkMonitor) ((FragmentComponentImpl) component).singletonComponent.networkMonitorProvider.get();
        }
    }
}
