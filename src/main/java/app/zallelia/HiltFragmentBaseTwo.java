/*
 * Base for ChangeCorrectionFragment2 that wraps the fragment's context in a Hilt context wrapper
 * and, on attach, fills its networkMonitor from the singleton component. Both onAttach overloads
 * build the wrapper before calling inject. The injected flag limits injection to one pass per
 * instance. getContext and onGetLayoutInflater hand out the wrapper in place of the plain context.
 */
package app.zallelia;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.base2.BaseFragment;

import app.di.FragmentComponentImpl;

import app.mqtt.NetworkMonitor;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class HiltFragmentBaseTwo extends BaseFragment {

   /**
    * Built once from the base context and then reused; it stays null until the first attach or
    * context request.
    */
   public ViewComponentManager.FragmentContextWrapper componentManager;

   /**
    * Copied from Hilt's flag when the wrapper is built; it is false before that.
    */
   public boolean disableGetContextFix;

   public boolean injected;

   public HiltFragmentBaseTwo() {
      super();

      injected = false;

      disableGetContextFix = false;
   }

   public final void initializeComponentManager() {
      if (componentManager == null) {
         componentManager = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
         disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());

      }
   }

   @Override
   public final Context getContext() {
      // While detached this returns null, unless the flag has turned the fix off, in which case
      // the wrapper built earlier is returned.
      if (super.getContext() == null && !disableGetContextFix) {
         return null;
      }
      initializeComponentManager();
      return componentManager;
   }

   @Override
   public final void onAttach(Context context) {
      super.onAttach(context);
      initializeComponentManager();
      inject();
   }

   @Override
   public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      var layoutInflater = super.onGetLayoutInflater(savedInstanceState);
      // Cloning the inflater with a wrapper lets views inflated by this fragment see the Hilt
      // context.
      return layoutInflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(layoutInflater, this));
   }

   @Override
   public final void onAttach(Activity activity) {
      super.onAttach(activity);
      // Reattaching to a different activity fails here, because the wrapper stays bound to the
      // first one.
      Preconditions.checkState(componentManager == null || FragmentComponentManager.findActivity(componentManager) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      initializeComponentManager();
      inject();
   }

   @Override
   public final void inject() {
      if (!injected) {
         injected = true;
         var injector = (ChangeCorrectionFragment2Injector) generatedComponent();

         var appComponent = (FragmentComponentImpl) injector;
         // Casting to the concrete FragmentComponentImpl reaches the singleton component, whose
         // provider supplies the NetworkMonitor.
         var componentImpl = appComponent.singletonComponent;

         var networkMonitor = componentImpl.networkMonitorProvider.get();

         ((ChangeCorrectionFragment2) this).networkMonitor = (NetworkMonitor) networkMonitor;

      }
   }
}
