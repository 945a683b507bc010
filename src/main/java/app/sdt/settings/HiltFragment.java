/*
 * Gives a fragment Hilt wiring by hand. A lazily built FragmentComponentManager supplies the
 * component, and a FragmentContextWrapper replaces both the fragment's context and its layout
 * inflater. The default ViewModel factory is routed through
 * FragmentComponentImpl.createScopedFactory. Both onAttach overloads build the wrapper first and
 * then fetch the component, guarded by componentInjected so this happens only once. getContext,
 * ensureContextManager and the attach callbacks share hiltManager and injected, so the wrapper is
 * built once per instance.
 */
package app.sdt.settings;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.base2.BaseFragment;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import app.util3.S0_2;

public abstract class HiltFragment extends BaseFragment implements app.hilt.GeneratedComponentManager {

    public ViewComponentManager.FragmentContextWrapper hiltManager;
    public boolean injected;
    /**
     * volatile, so a thread that reads a non-null manager also sees it fully built; the
     * double-checked locking in generatedComponent depends on this.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object lock = new Object();
    public boolean componentInjected = false;

    public final void ensureContextManager() {
        if (this.hiltManager == null) {
            this.hiltManager = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.injected = S0_2.o(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the first read skips the lock once the manager exists, and the
        // second read inside the lock stops two threads from each creating one.
        if (this.componentManager == null) {
            synchronized(this.lock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        // Each call goes back to the same manager, so the component is asked for the same way on
        // every call.
        return this.componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // With no base context and injected false this returns null, as a detached fragment would;
        // otherwise it returns the same cached wrapper on every call.
        if (super.getContext() == null && !this.injected) {
            return null;
        } else {
            this.ensureContextManager();
            return this.hiltManager;
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the framework's default factory, so ViewModels requested through this fragment are
        // built by createScopedFactory.
        return app.di.FragmentComponentImpl.createScopedFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.ensureContextManager();
        // Both onAttach overloads reach this block, and componentInjected lets only the first one
        // run it. On that first run the component is created through generatedComponent.
        if (!this.componentInjected) {
            this.componentInjected = true;
            HiltComponentHolder component = (HiltComponentHolder) this.generatedComponent();
            HiltFragment target = this;
            component.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned into a wrapper context, so views inflated for this fragment get
        // the Hilt wrapper.
        return inflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper holder = this.hiltManager;
        // A wrapper left from an earlier attach must belong to the activity now attaching;
        // otherwise checkState throws with the message below.
        dagger.hilt.internal.Preconditions.checkState(
                holder == null || FragmentComponentManager.findActivity(holder) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.ensureContextManager();
        if (!this.componentInjected) {
            this.componentInjected = true;
            HiltComponentHolder component = (HiltComponentHolder) this.generatedComponent();
            HiltFragment target = this;
            component.getClass();
        }
    }
}
