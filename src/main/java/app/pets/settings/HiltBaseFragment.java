/*
 * Fragment base that wraps the fragment's context in a Hilt FragmentContextWrapper and injects
 * dependencies once on attach. Both onAttach overloads create the wrapper first and then call
 * inject, which reads the generated component and sets networkMonitor from the singleton provider.
 * The injected flag stops later attaches from injecting again. getContext and onGetLayoutInflater
 * hand out wrapped contexts, so lookups and inflated views go through the component.
 */
package app.pets.settings;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;

import app.base2.BaseFragment;

import app.checks.PreconditionChecks;

import app.di.FragmentComponentImpl;

import app.mqtt.NetworkMonitor;

import app.util3.AppUtilsKt;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

public abstract class HiltBaseFragment extends BaseFragment {
    public ViewComponentManager.FragmentContextWrapper componentManager;
    public boolean contextAvailable;
    public boolean injected = false;

    @Override
    public final void inject() {
        if (!this.injected) {
            this.injected = true;
            // The generated component is cast to PetCollarDetailsInjector and then to
            // FragmentComponentImpl to reach the singleton networkMonitorProvider.
            PetCollarDetailsInjector injector = (PetCollarDetailsInjector) generatedComponent();
            ((PetCollarDetailsFragment) this).networkMonitor =
                    (NetworkMonitor) ((FragmentComponentImpl) injector).singletonComponent.networkMonitorProvider.get();
        }
    }

    public final void initComponentManager() {
        // The wrapper is created once, and later calls keep it; the Activity onAttach check covers
        // a re-attach to a different activity.
        if (this.componentManager == null) {
            Context context = super.getContext();
            this.componentManager = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context, this);
            this.contextAvailable = AppUtilsKt.isGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Before attach, the base context is null and contextAvailable is false, so null is
        // returned as for a plain fragment; otherwise the wrapper is returned.
        if (super.getContext() == null && !this.contextAvailable) {
            return null;
        }
        initComponentManager();
        return this.componentManager;
    }

    @Override
    public final void onAttach(@NonNull Context context) {
        super.onAttach(context);
        initComponentManager();
        inject();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
        return layoutInflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Deprecated
    @Override
    public final void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper contextWrapper = this.componentManager;
        // Rejects a second attach to a different activity when a wrapper already exists, which
        // happens if the fragment was retained across activities.
        PreconditionChecks.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentManager();
        inject();
    }
}
