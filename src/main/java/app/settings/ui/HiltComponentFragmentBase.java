/*
 * Dialog-fragment base that lazily creates a Hilt FragmentComponentManager for itself and exposes
 * its generated component, while wrapping the host context for getContext and layout inflation.
 * Both onAttach overloads first build the context wrapper. Then, on the first attach only, they
 * fetch the component, which brings the manager into existence. The injected flag is the only
 * guard against repeating that work, and the manager itself is created once under
 * componentManagerLock.
 */
package app.settings.ui;

import app.util3.AppUtilsKt;

import androidx.fragment.app.DialogFragment;

import dagger.hilt.internal.Preconditions;

import app.hilt.GeneratedComponentManager;

import uiutils.CollarUiUtilsKt;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

/**
 * Wraps the host context so injection and layout inflation go through this fragment's component.
 * It only works when the instance is a ConfirmVelnoNixDialog.
 */
public abstract class HiltComponentFragmentBase extends DialogFragment implements GeneratedComponentManager {
    public ViewComponentManager.FragmentContextWrapper componentManager;
    public boolean hasContext;
    /**
     * Volatile so that the unlocked null check in generatedComponent sees a manager that another
     * thread has fully published.
     */
    public volatile FragmentComponentManager generatedComponentManager;
    /**
     * Monitor used only by generatedComponent to serialise creation of the manager.
     */
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    public final void ensureComponentManager() {
        if (this.componentManager == null) {
            Context context = super.getContext();
            this.componentManager = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context, this);
            // Evaluated after the wrapper is assigned, so hasContext can be true only when
            // componentManager is already non-null.
            this.hasContext = AppUtilsKt.isContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked creation. The outer check skips locking once the manager exists. The
        // inner check, under the lock, stops two threads that both saw null from each building a
        // manager.
        if (this.generatedComponentManager == null) {
            Object lock;
            lock = this.componentManagerLock;
            synchronized (lock) {
                if (this.generatedComponentManager == null) {
                    this.generatedComponentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.generatedComponentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Once hasContext is true, this keeps returning the first wrapper even after the fragment
        // has detached.
        if (super.getContext() == null && !this.hasContext) {
            return null;
        }
        this.ensureComponentManager();
        return this.componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Passes the superclass's default factory to getFragmentFactory and returns whatever that
        // yields, so view models requested without an explicit factory go through it.
        return CollarUiUtilsKt.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.ensureComponentManager();
        // onAttach(Activity) repeats this block, and the flag lets only whichever overload runs
        // first do the component lookup. It is set before the lookup, so a later attach never
        // retries it.
        if (!this.injected) {
            this.injected = true;
            GeneratedFragmentComponent component = (GeneratedFragmentComponent) generatedComponent();
            // Throws ClassCastException at attach for any subclass other than
            // ConfirmVelnoNixDialog.
            ConfirmVelnoNixDialog dialog = (ConfirmVelnoNixDialog) this;
            component.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
        // Each call wraps the inflater in a new fragment context wrapper before cloning it.
        return layoutInflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper componentManager = this.componentManager;
        // Rejects a second attach to a different activity than the one the existing wrapper was
        // built for. A first attach, with no wrapper yet, always passes.
        Preconditions.checkState(componentManager == null || FragmentComponentManager.findActivity(componentManager) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.ensureComponentManager();
        if (!this.injected) {
            this.injected = true;
            GeneratedFragmentComponent component = (GeneratedFragmentComponent) generatedComponent();
            ConfirmVelnoNixDialog dialog = (ConfirmVelnoNixDialog) this;
            component.getClass();
        }
    }
}
