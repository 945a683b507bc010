/*
 * Gives a bottom-sheet dialog fragment a Hilt-wrapped context and component: the first attach
 * builds the context wrapper, and the first generatedComponent call creates the component manager.
 * getContext and onGetLayoutInflater hand out wrapped contexts, so callers and inflated views see
 * the wrapper rather than the raw host context. The injected flag is shared by both onAttach
 * overloads, so the component lookup runs only on the first of them.
 */
package app.binding;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.checks.PreconditionChecks;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import app.hilt.GeneratedComponentManager;
import app.util3.AppUtilsKt;
import uiutils.CollarUiUtilsKt;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

// Hilt-managed base fragment: wraps its context and injects once on first attach
public abstract class HiltBaseFragment extends BottomSheetDialogFragment implements GeneratedComponentManager {

    /**
     * Created lazily under componentLock; volatile so the unlocked first check sees a fully
     * published instance.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    public ViewComponentManager.FragmentContextWrapper hiltManager;

    public boolean contextAttached;

    public boolean injected = false;

    /**
     * Builds the wrapper from super.getContext(), not this.getContext(), because the override
     * calls back here and would recurse; once set, later calls keep the first wrapper.
     */
    public final void initComponentManager() {
        if (hiltManager == null) {
            hiltManager = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextAttached = AppUtilsKt.isGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Null only when there is no base context and the stored flag is false; with the flag true
        // the wrapper is returned even when the base context is null.
        if (super.getContext() == null && !contextAttached) {
            return null;
        }
        initComponentManager();
        return hiltManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory factory = super.getDefaultViewModelProviderFactory();
        return CollarUiUtilsKt.createScopedFactory(this, factory);
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentManager();
        if (!injected) {
            injected = true;
            FragmentEntryPoint entryPoint = (FragmentEntryPoint) generatedComponent();
            HiltBaseFragment injector = this;
            entryPoint.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // A new wrapper around the inflater is built on each call rather than reusing hiltManager.
        LayoutInflater wrapped = inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
        return wrapped;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // True on the first attach, when no wrapper exists, or when the wrapper's activity is the
        // one now attaching; a wrapper from another activity makes it false.
        PreconditionChecks.checkCondition(
                hiltManager == null || FragmentComponentManager.findActivity(hiltManager) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentManager();
        if (!injected) {
            injected = true;
            FragmentEntryPoint entryPoint = (FragmentEntryPoint) generatedComponent();
            HiltBaseFragment injector = this;
            entryPoint.getClass();
        }
    }
}
