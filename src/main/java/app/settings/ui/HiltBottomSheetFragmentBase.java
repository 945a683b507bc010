/*
 * Bottom-sheet base that, when attached, wraps its host context in a Hilt fragment context wrapper
 * and fills the network monitor from the generated component. Both onAttach overloads build the
 * wrapper with ensureComponentManager and then call inject. The injected flag keeps the second
 * call from looking the monitor up again. getContext and onGetLayoutInflater hand out wrapped
 * contexts, so views inflated by this fragment resolve through its component.
 */
package app.settings.ui;

import app.di.FragmentComponentImpl;
import app.mqtt.NetworkMonitor;
import app.util3.AppUtilsKt;

import base.BaseInjectedFragment;

import dagger.hilt.internal.Preconditions;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

public abstract class HiltBottomSheetFragmentBase extends BaseInjectedFragment {
    public ViewComponentManager.FragmentContextWrapper componentManager;
    public boolean hasContext;
    public boolean injected = false;

    @Override
    public final void inject() {
        // The flag is set before the lookup, so when the framework delivers both onAttach(Context)
        // and onAttach(Activity), the provider is read once per instance.
        if (!this.injected) {
            this.injected = true;
            BottomSheetEntryPoint bottomSheetEntryPoint = (BottomSheetEntryPoint) generatedComponent();
            ((CollarNameFragment) this).networkMonitor = (NetworkMonitor) ((FragmentComponentImpl) bottomSheetEntryPoint).singletonComponent.networkMonitorProvider.get();
        }
    }

    /**
     * Reads super.getContext() rather than the overridden getContext, which calls this method and
     * would recurse. The wrapper is built once, and hasContext is set only after it exists.
     */
    public final void ensureComponentManager() {
        if (this.componentManager == null) {
            Context context = super.getContext();
            this.componentManager = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context, this);
            this.hasContext = AppUtilsKt.isContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Returns null while detached unless hasContext was set on a previous attach, in which
        // case the wrapper from that attach is returned again.
        if (super.getContext() == null && !this.hasContext) {
            return null;
        }
        this.ensureComponentManager();
        return this.componentManager;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.ensureComponentManager();
        this.inject();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
        // A new wrapper is built around the inflater on every call, and the clone inflates views
        // whose context is tied to this fragment.
        return layoutInflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper componentManager = this.componentManager;
        // Fails when a wrapper already exists but belongs to a different activity, so an instance
        // carried over to a new host is rejected before anything is re-injected.
        Preconditions.checkState(componentManager == null || FragmentComponentManager.findActivity(componentManager) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.ensureComponentManager();
        this.inject();
    }
}
