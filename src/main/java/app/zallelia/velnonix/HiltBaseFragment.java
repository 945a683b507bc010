/*
 * Sets up Hilt injection and a wrapped Context for fragments built on CollarBaseFragment. Either
 * onAttach overload creates the context wrapper once and then runs inject, which fills the network
 * monitor of a VelnoNixRemovingFragment from the singleton component; injectionDone makes repeated
 * attaches inject only once.
 */
package app.zallelia.velnonix;

import app.collar4.CollarBaseFragment;
import app.di.FragmentComponentImpl;
import app.mqtt.NetworkMonitor;
import app.checks.PreconditionChecks;
import app.util3.AppUtilsKt;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

public abstract class HiltBaseFragment extends CollarBaseFragment {
    public android.content.ContextWrapper contextWrapper;
    public boolean injectionDone = false;
    public boolean contextInjected;

    @Override
    public final void inject() {
        if (!injectionDone) {
            injectionDone = true;
            // Assumes this is a VelnoNixRemovingFragment. Any other subclass fails here with
            // ClassCastException.
            VelnoNixRemovingFragment fragment = (VelnoNixRemovingFragment) this;
            FragmentComponentImpl appComponent = (FragmentComponentImpl) ((PermissionOwner) generatedComponent());
            fragment.networkMonitor = (NetworkMonitor) appComponent.singletonComponent.networkMonitorProvider.get();
        }
    }

    @Override
    public final Context getContext() {
        // Returns null only when the fragment has no base context and contextInjected is false;
        // otherwise it ensures the wrapper exists and returns it instead of the raw context.
        if (super.getContext() == null && !contextInjected) {
            return null;
        } else {
            initContextWrapper();
            return contextWrapper;
        }
    }

    public final void initContextWrapper() {
        // The wrapper and the contextInjected flag are set together once; later calls keep the
        // first wrapper.
        if (contextWrapper == null) {
            contextWrapper = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextInjected = AppUtilsKt.isGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        inject();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater cloned =  super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned into a context that FragmentComponentManager builds for this
        // fragment, so views inflated through it use that context.
        return cloned.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(cloned, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        android.content.ContextWrapper wrapper = contextWrapper;
        // A stored wrapper must belong to the activity being attached, so re-attaching this
        // fragment to a different activity fails the check.
        PreconditionChecks.check(
                wrapper == null
                        || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        initContextWrapper();
        inject();
    }
}
