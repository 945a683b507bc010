/*
 * Hilt wiring for a bottom-sheet fragment: it wraps the fragment's context, lazily builds the
 * fragment's dependency component, and resolves that component once when the fragment attaches.
 * ensureContextWrapper caches one wrapper around the attach context, and getContext, both onAttach
 * overloads and the layout inflater hand out wrapped contexts instead of the raw one.
 * generatedComponent creates its FragmentComponentManager at most once, guarded by componentLock.
 * The injected flag limits the attach-time resolution to one run, however many onAttach calls
 * arrive. The Activity overload also refuses a second attach to a different activity.
 */
package app.migration.dialogs;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.Preconditions;

import app.util3.AppUtilsKt;

import app.hilt.GeneratedComponentManager;

import sheets.BaseSheetFragment;

import uiutils.CollarUiUtilsKt;

/**
 * onAttach casts this to MigrationDialog, so any other subclass fails with ClassCastException on
 * its first attach.
 */
public abstract class BaseMigrationFragment extends BaseSheetFragment implements GeneratedComponentManager {
    /**
     * Set once by ensureContextWrapper; while it is non-null, no new wrapper is made.
     */
    public ContextWrapper contextWrapper;
    /**
     * Volatile so that the unlocked null check in generatedComponent sees a fully built manager
     * that another thread published.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock;
    /**
     * Holds the result of AppUtilsKt.isGetContextFixDisabled for the attach context; when true,
     * getContext keeps returning the cached wrapper even after super.getContext() has become null.
     */
    public boolean contextWrapperReady;
    /**
     * Set on the first onAttach so that the component is resolved only once per instance.
     */
    public boolean injected;

    public BaseMigrationFragment() {
        super();
        this.componentLock = new Object();
        this.injected = false;
    }

    /**
     * Wraps super.getContext() with this fragment the first time it runs; later calls do nothing,
     * so the wrapper stays tied to the first attach context.
     */
    public final void ensureContextWrapper() {
        ContextWrapper context = this.contextWrapper;
        if (context == null) {
            context = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextWrapper = context;
            this.contextWrapperReady = AppUtilsKt.isGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the common path skips the lock, and the second check inside the
        // lock stops two racing threads from each building a manager.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        FragmentComponentManager manager = this.componentManager;
        return manager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Returns null only when there is no base context and the flag is false; for example,
        // after detach with the flag true, the cached wrapper is still returned.
        if ((super.getContext() == null) && (!this.contextWrapperReady)) {
            return null;
        }
        this.ensureContextWrapper();
        return (Context)this.contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Passes the default factory to CollarUiUtilsKt.getFragmentFactory, which decides how this
        // fragment's view models are created.
        return CollarUiUtilsKt.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.ensureContextWrapper();
        if (!this.injected) {
            this.injected = true;
            Object fragmentComponent = this.generatedComponent();
            MigrationDialog dialog = (MigrationDialog) this;
            // nothing to inject; the component is only resolved
            fragmentComponent.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater fragmentWrapper = super.onGetLayoutInflater(savedInstanceState);
        // A fresh wrapper is made on every call instead of reusing contextWrapper, and the
        // inflater is cloned so that the views it inflates see the wrapped context.
        Context wrapper = FragmentComponentManager.createContextWrapper(fragmentWrapper, this);
        return fragmentWrapper.cloneInContext(wrapper);
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper fragmentWrapper = this.contextWrapper;
        // Passes on the first attach because the wrapper is still null; a later attach whose
        // wrapper resolves to another activity throws IllegalStateException.
        Preconditions.checkState(fragmentWrapper == null || FragmentComponentManager.findActivity((Context)fragmentWrapper) == ((Context)activity), (String)"onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.ensureContextWrapper();
        // Shares the injected flag with the Context overload, so whichever overload runs first
        // does the resolution.
        if (!this.injected) {
            this.injected = true;
            Object fragmentComponent = this.generatedComponent();
            MigrationDialog dialog = (MigrationDialog) this;
            // nothing to inject; the component is only resolved
            fragmentComponent.getClass();
        }
    }
}
