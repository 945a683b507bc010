/*
 * Adds Hilt context wrapping and one-time injection to TabHelpFragment. Both onAttach overloads
 * build the FragmentContextWrapper and then call inject, which sets networkMonitor from the
 * singleton component. getContext and onGetLayoutInflater hand out the wrapper in place of the
 * base context. hiltManager5 and injected19 are shared by ensureContextManager and getContext.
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

public abstract class HiltListFragment extends BaseFragment {

    public boolean componentInjected = false;

    /**
     * It needs the instance to be a TabHelpFragment and the component to be a
     * FragmentComponentImpl, or a cast throws. The flag is set first, so the second attach
     * callback skips this step.
     */
    @Override
	public final void inject() {
		if (!componentInjected) {
			TabHelpFragment tabHelpFragment = (TabHelpFragment) this;
			componentInjected = true;
			HiltListComponent listComponent = (HiltListComponent) generatedComponent();
			tabHelpFragment.networkMonitor = (NetworkMonitor) ((FragmentComponentImpl) listComponent).singletonComponent.networkMonitorProvider.get();
		}
	}

    public ViewComponentManager.FragmentContextWrapper hiltManager5;
    public boolean injected19;

    public final void ensureContextManager() {
        // The wrapper is built once per instance; later calls keep it, together with the
        // injected19 value computed when it was built.
        if (this.hiltManager5 == null) {
            this.hiltManager5 = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.injected19 = S0_2.o(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // With no base context and injected19 false this returns null; otherwise it returns the
        // cached wrapper.
        if (super.getContext() == null && !this.injected19) {
            return null;
        } else {
            this.ensureContextManager();
            return this.hiltManager5;
        }
    }

    @Override
    public final void onAttach(Context context) {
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
        ViewComponentManager.FragmentContextWrapper holder = this.hiltManager5;
        // A wrapper left from an earlier attach must belong to the activity now attaching;
        // otherwise checkState throws, so the fragment cannot move to a new activity.
        dagger.hilt.internal.Preconditions.checkState(
                holder == null || FragmentComponentManager.findActivity(holder) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        );
        this.ensureContextManager();
        this.inject();
    }
}
