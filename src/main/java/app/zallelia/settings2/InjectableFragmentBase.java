/*
 * Gives GpsbBaseUnitSettingsFragment a Hilt-wrapped context and fills its networkMonitor from the
 * singleton component. The wrapper is created once, cached as a FragmentContextWrapper, and
 * returned by getContext; the layout inflater is cloned around a wrapper of the same kind. Both
 * onAttach overloads call inject, and a flag keeps the injection to one run per instance.
 */
package app.zallelia.settings2;

import app.mqtt.NetworkMonitor;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import app.base2.BaseFragment;
import app.di.FragmentComponentImpl;
import app.checks.PreconditionChecks;
import app.util3.AppUtilsKt;

/**
 * Hilt base of {@link GpsbBaseUnitSettingsFragment}: wraps its context for Hilt and injects the
 * network monitor.
 */
public abstract class InjectableFragmentBase extends BaseFragment {

   /**
    * Null until initComponentManager first runs; afterwards the same wrapper is returned for the
    * life of the instance.
    */
   public ViewComponentManager.FragmentContextWrapper componentManager;
   public boolean contextChecked;
   public boolean injected40 = false;

   /** Creates the Hilt context wrapper on first use. */
   public final void initComponentManager() {
      if (componentManager == null) {
         // The factory result is cast to FragmentContextWrapper, so this line throws
         // ClassCastException unless createContextWrapper returns that class.
         componentManager = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
         contextChecked = AppUtilsKt.isGetContextFixDisabled(super.getContext());
      }
   }

   /**
    * Returns the Hilt context wrapper; null while detached unless the get-context fix is
    * disabled.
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
      return inflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(inflater, this));
   }

   @Override
   public final void inject() {
      // The flag is set before the lookup, so the second onAttach overload in the same attach
      // skips all of it.
      if (!injected40) {
         injected40 = true;
         ActPetEditCompanion component = (ActPetEditCompanion)generatedComponent();
         FragmentComponentImpl appComponent = (FragmentComponentImpl)component;
         ((GpsbBaseUnitSettingsFragment)this).networkMonitor =
                 (NetworkMonitor)appComponent.singletonComponent.networkMonitorProvider.get();
      }
   }

   @Override
   public final void onAttach(Activity activity) {
      super.onAttach(activity);
      ViewComponentManager.FragmentContextWrapper component = this.componentManager;
      // Rejects a second attach to a different activity; on the first attach the cached wrapper is
      // still null, so the check passes.
      PreconditionChecks.check(component == null || FragmentComponentManager.findActivity(component) == activity,
              "onAttach called multiple times with different Context! Hilt Fragments" +
              " should not be retained.");
      initComponentManager();
      inject();
   }
}
