/*
 * Gives a bottom-sheet fragment Hilt's component wiring: a lazily built FragmentComponentManager,
 * a context wrapper that getContext() returns and that the layout inflater is cloned with, and a
 * view-model factory passed through FragmentComponentImpl. The wrapper is made once, when first
 * needed, and then reused. Both onAttach overloads run the same once-only injection step, guarded
 * by the injected flag. That step casts this to LteSwitchFenceFragment, so a subclass of any other
 * type fails with ClassCastException on attach.
 */
package app.lte.dashboard2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import app.util3.AppUtilsKt;

public abstract class HiltBaseFragment extends BottomSheetDialogFragment implements app.hilt.GeneratedComponentManager {
    public android.content.ContextWrapper contextWrapper;
    /**
     * Set together with the wrapper from AppUtilsKt.isGetContextFixDisabled; when true,
     * getContext() returns the wrapper even when the base context is null.
     */
    public boolean getContextFixDisabled;
    /**
     * volatile, so a thread that reads the manager without the lock sees it fully built once
     * another thread has built it under the lock.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    public HiltBaseFragment() {
    }

    public final void ensureComponentManager() {
        // The wrapper is made only on the first call; later calls keep it even if the base context
        // has changed since.
        if (this.contextWrapper == null) {
            Context context = super.getContext();
            this.contextWrapper = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(context, this);
            this.getContextFixDisabled = AppUtilsKt.isGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            Object lock = this.componentManagerLock;
            synchronized (lock) {
                // Checked again inside the lock, because another thread may have built the manager
                // between the first check and taking the lock.
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }

        return this.componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Example: after detach, super.getContext() is null, so with the fix not disabled this
        // returns null instead of the old wrapper.
        if (super.getContext() == null && !this.getContextFixDisabled) {
            return null;
        }
        this.ensureComponentManager();
        return this.contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return app.di.FragmentComponentImpl.createScopedFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.ensureComponentManager();
        // Both onAttach overloads can run during one attach, so this flag keeps the block to a
        // single run per instance.
        if (!this.injected) {
            this.injected = true;
            // The injector has no members to set; only the type checks remain.
            LteSwitchFenceFragmentInjector injector = (LteSwitchFenceFragmentInjector) this.generatedComponent();
            LteSwitchFenceFragment fragment = (LteSwitchFenceFragment) this;
            injector.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned with a wrapper tied to this fragment, so views inflated through
        // it get that context instead of the plain one.
        return layoutInflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        android.content.ContextWrapper wrapper = this.contextWrapper;
        // Throws IllegalStateException if a wrapper already exists and belongs to an activity
        // other than the one now attaching.
        dagger.hilt.internal.Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.ensureComponentManager();
        if (!this.injected) {
            this.injected = true;
            LteSwitchFenceFragmentInjector injector = (LteSwitchFenceFragmentInjector) this.generatedComponent();
            LteSwitchFenceFragment fragment = (LteSwitchFenceFragment) this;
            injector.getClass();
        }

    }
}
