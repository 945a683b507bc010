/*
 * Wraps the fragment's context in a Hilt component context and injects once.
 * ensureComponentManager builds the wrapper lazily, and both onAttach overloads call it before
 * injectIfNeeded, which componentInjected limits to one run per instance. getContext and the
 * layout inflater hand out the wrapper instead of the raw context.
 */
package app.renrenia;

import app.base2.BaseFragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

import app.checks.PreconditionChecks;

import app.util3.AppUtilsKt;

import app.mqtt.NetworkMonitor;

import app.di.FragmentComponentImpl;

/**
 * Base fragment for Hilt-integrated fragments. Injects the fragment's NetworkMonitor once it is
 * attached.
 */
public abstract class HiltFragment extends BaseFragment {
  public ContextWrapper componentManager;
  public boolean componentInjected = false;
  /**
   * Read from AppUtilsKt.isGetContextFixDisabled; when true, getContext keeps returning the
   * wrapper even after the raw context is gone.
   */
  public boolean usesHiltContext;

  public void injectIfNeeded() {
    if (componentInjected) return;
    componentInjected = true;
    FragmentComponentImpl component = (FragmentComponentImpl) generatedComponent();
    setNetworkMonitor((NetworkMonitor) component.singletonComponent.networkMonitorProvider.get());
  }

  public final void ensureComponentManager() {
    if (componentManager == null) {
      // Captures super.getContext at the first call only; later attaches reuse this wrapper.
      componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      usesHiltContext = AppUtilsKt.isGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // With no raw context and the flag false, callers get null rather than a stale wrapper.
    if (super.getContext() == null && !usesHiltContext) {
      return null;
    }
    ensureComponentManager();
    return componentManager;
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureComponentManager();
    injectIfNeeded();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Inflated views receive the component wrapper as their context instead of the plain inflater
    // context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper manager = componentManager;
    // A second attach is allowed only to the same activity that the existing wrapper was built
    // for.
    PreconditionChecks.checkState(manager == null || FragmentComponentManager.findActivity(manager) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureComponentManager();
    injectIfNeeded();
  }
}
