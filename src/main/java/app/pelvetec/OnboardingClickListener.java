/*
 * Click handler for a SmfWifiResetFragment whose action is chosen by kind: 0 starts Smart Feed
 * onboarding and finishes the host activity, and any other value acts like a back press.
 */
package app.pelvetec;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.selretra.onboarding.LaunchMode;
import app.selretra.onboarding.SmfOnboardingIntents;

public final class OnboardingClickListener implements View.OnClickListener {
   public final int kind;
   public final SmfWifiResetFragment owner;

   public OnboardingClickListener(SmfWifiResetFragment owner, int kind) {
      this.kind = kind;
      this.owner = owner;
   }

   @Override
   public final void onClick(View view) {
      Fragment fragment = this.owner;
      switch (this.kind) {
         case 0 :
            // Opens Smart Feed onboarding and closes this screen
            Context context = fragment.requireContext();
            fragment.startActivity(SmfOnboardingIntents.newIntent(context, null, LaunchMode.DEFAULT));
            // Finishing right after startActivity takes this screen off the stack, so going back
            // from onboarding does not return here.
            fragment.requireActivity().finish();
            break;
         default :
            fragment.requireActivity().getOnBackPressedDispatcher().onBackPressed();
      }
   }
}
