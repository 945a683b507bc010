/*
 * Handles clicks on the DRS settings screen, chosen by kind. Kind 0 opens the DRS web page when
 * the feeder is registered; otherwise it passes AwsDrsAction kind 4 to the host's
 * runWhenConnected. Any other kind passes AwsDrsAction kind 3 the same way, then observes the view
 * model's drsState with AwsDrsAction kind 0.
 */
package app.pelvetec;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;

import app.base2.BaseMqttActivity;
import app.navigation.ServiceConfig;
import app.util3.LiveDataExtKt;

import net.rensatix.platform.viewmodels.selretra.PsSelreTraViewModel;
import net.rensatix.platform.views.selretra.drs.ActSmfAwsDrs;

/** Click handlers of the DRS settings screen. */
public final class SelreTraClickListener implements View.OnClickListener {
   public final int kind;
   public final AwsDrsSettingsFragment owner;
   /**
    * Remembers the view lifecycle owner already observed, so repeated clicks within one view
    * lifetime add only one drsState observer, while a new view lifecycle gets its own.
    */
   private LifecycleOwner drsStateOwner;

   public SelreTraClickListener(AwsDrsSettingsFragment owner, int kind) {
      this.kind = kind;
      this.owner = owner;
   }

   @Override
   public final void onClick(View view) {
      BaseMqttActivity host = null;
      AwsDrsSettingsFragment fragment = this.owner;
      switch(this.kind) {
         case 0: {
            if (fragment.drsRegistered) {
               // Open the DRS web page for this feeder
               if (fragment.getActivity() != null) {
                  Intent intent = new Intent(fragment.getContext(), ActSmfAwsDrs.class);
                  // The link is ServiceConfig.awsDrsService followed by the thing name and /dsp.
                  intent.putExtra("CONST_WEB_LINK", ServiceConfig.awsDrsService + fragment.getThingName() + "/dsp");
                  intent.putExtra("CONST_THING_NAME", fragment.getThingName());
                  // Fragment.startActivity throws when the fragment is not attached, hence the
                  // second host check.
                  if (fragment.getActivity() != null) {
                     fragment.startActivity(intent);
                  }
               }
            } else {
               FragmentActivity activity = fragment.getActivity();
               // Only a BaseMqttActivity host can run the action; with any other host, or none,
               // this branch does nothing.
               if (activity instanceof BaseMqttActivity) {
                  host = (BaseMqttActivity) activity;
               }
               if (host != null) {
                  host.runWhenConnected(new AwsDrsAction(fragment, 4), true);
               }
            }
            break;
         }
         default: {
            FragmentActivity activity = fragment.getActivity();
            if (activity instanceof BaseMqttActivity) {
               host = (BaseMqttActivity) activity;
            }
            if (host != null) {
               host.runWhenConnected(new AwsDrsAction(fragment, 3), true);
            }
            LifecycleOwner viewLifecycleOwner = fragment.getViewLifecycleOwner();
            if (drsStateOwner != viewLifecycleOwner) {
               drsStateOwner = viewLifecycleOwner;
               LiveDataExtKt.observe(viewLifecycleOwner,
                       ((PsSelreTraViewModel) fragment.viewModelLazy.getValue()).drsState, false,
                       new AwsDrsAction(fragment, 0));
            }
         }
      }

   }
}
