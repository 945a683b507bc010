/*
 * Gives NotificationsSettingsFragment a Hilt-wrapped context and fills its networkMonitor from the
 * singleton component. The wrapper is created once and cached; getContext returns it, and the
 * layout inflater is cloned around a wrapper tied to this fragment. Both onAttach overloads call
 * inject, and a flag keeps the injection to one run per instance.
 */
package app.pelvetec;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.base2.BaseFragment;
import app.di.FragmentComponentImpl;
import app.mqtt.NetworkMonitor;
import dagger.hilt.internal.Preconditions;
import app.util3.AppUtilsKt;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

/**
 * Hilt base of {@link NotificationsSettingsFragment}: wraps its context for Hilt and injects the
 * network monitor.
 */
public abstract class InjectableFragmentC extends BaseFragment {

  /**
   * Null until initComponentManager first runs; afterwards the same wrapper is returned for the
   * life of the instance.
   */
  public ContextWrapper componentManager;
  public boolean contextChecked;
  public boolean injected46 = false;

  /** Creates the Hilt context wrapper on first use. */
  public final void initComponentManager() {
    if (componentManager == null) {
      componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextChecked = AppUtilsKt.isGetContextFixDisabled(super.getContext());
    }
  }

  /**
   * Returns the Hilt context wrapper; null while detached unless the get-context fix is disabled.
   */
  @Override
  public final Context getContext() {
    // The flag is only set inside initComponentManager, so before the first wrapper exists a
    // detached fragment always gets null here.
    if (super.getContext() == null && !contextChecked) {
        return null;
    } else {
      initComponentManager();
      return componentManager;
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    // super.onAttach must run first, because the wrapper is built from super.getContext().
    initComponentManager();
    inject();
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final void inject() {
    // The flag is set before the lookup, so the second onAttach overload in the same attach skips
    // all of it.
    if (!injected46) {
      injected46 = true;
      FragmentComponentImpl component = (FragmentComponentImpl) generatedComponent();
      FragmentComponentImpl appComponent = (FragmentComponentImpl)component;
      ((NotificationsSettingsFragment)this).networkMonitor =
              (NetworkMonitor) appComponent.singletonComponent.networkMonitorProvider.get();
    }
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper component = this.componentManager;
    // Rejects a second attach to a different activity; on the first attach the cached wrapper is
    // still null, so the check passes.
    Preconditions.checkState(component == null || FragmentComponentManager.findActivity(component) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments" +
                    " should not be retained.");
    initComponentManager();
    inject();
  }
}
