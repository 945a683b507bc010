/*
 * Adds Hilt context wrapping and one-time field injection to SdtSettingsFragment. Both onAttach
 * overloads build the FragmentContextWrapper first and then call inject. getContext and
 * onGetLayoutInflater then hand out that wrapper in place of the base context. hiltManager4 and
 * injected18 are shared by ensureContextManager and getContext, and componentInjected keeps
 * injection to a single run.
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

public abstract class HiltComponentFragment extends BaseFragment {

    public boolean componentInjected = false;

    /**
     * This is the only step that sets networkMonitor. It needs the instance to be an
     * SdtSettingsFragment and the component to be a FragmentComponentImpl, or a cast throws
     * ClassCastException.
     */
    @Override
    public final void inject() {
        if (!componentInjected) {
            SdtSettingsFragment fragment = (SdtSettingsFragment) this;
            // The flag is set before the component is fetched, so a second attach callback skips
            // injection even if the first one threw after this line.
            componentInjected = true;
            HiltComponentHolder holder = (HiltComponentHolder) generatedComponent();
            fragment.networkMonitor = (NetworkMonitor) ((FragmentComponentImpl) holder).singletonComponent.networkMonitorProvider.get();
        }
    }

    public ViewComponentManager.FragmentContextWrapper hiltManager4;
    public boolean injected18;

    public final void ensureContextManager() {
        // The wrapper is built only once per instance; later calls keep the first wrapper and the
        // injected18 value computed with it.
        if (this.hiltManager4 == null) {
            this.hiltManager4 = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.injected18 = S0_2.o(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // With no base context and injected18 false this returns null, as a detached fragment
        // would; otherwise it returns the cached wrapper.
        if (super.getContext() == null && !this.injected18) {
            return null;
        } else {
            this.ensureContextManager();
            return this.hiltManager4;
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
        // The inflater is cloned into a wrapper context, so views inflated for this fragment get
        // the Hilt wrapper instead of the bare activity context.
        return inflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper holder = this.hiltManager4;
        // A wrapper left from an earlier attach must belong to the activity now attaching;
        // otherwise checkState throws, so the fragment cannot be moved to a new activity.
        dagger.hilt.internal.Preconditions.checkState(
                holder == null || FragmentComponentManager.findActivity(holder) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        );
        this.ensureContextManager();
        this.inject();
    }
}
