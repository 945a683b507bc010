/*
 * Runs one of two navigation actions for the home fragment, chosen by kind. Kind 0 selects a tab
 * in the hosting ActLteHome; any other value opens the fence setup flow with custom enter and exit
 * animations.
 */
package app.lte.dashboard2;

import app.lte.dashboard2.LteHomeFragment.Companion;
import net.rensatix.platform.R;
import android.app.ActivityOptions;
import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.lte.fences.WelraLixIntents;
import net.rensatix.platform.views.lte.dashboard.ActLteHome;
import net.rensatix.platform.views.lte.dashboard.fences.fencesetup.ActWelraLixSetup;
import kotlin.jvm.internal.Intrinsics;

public final class FragmentLaunchRunnable implements Runnable {
   public final LteHomeFragment fragment;
   public final int kind;

   public FragmentLaunchRunnable(LteHomeFragment fragment, int kind) {
      this.kind = kind;
      this.fragment = fragment;
   }

   @Override
   public final void run() {
      Fragment owner = this.fragment;
      switch (this.kind) {
         case 0:
            Companion companion = LteHomeFragment.Companion;
            Intrinsics.checkNotNullParameter(owner, "this$0");
            FragmentActivity activity = owner.getActivity();
            ActLteHome home;
            // If the host is any other activity, or there is no host, this branch does nothing.
            if (activity instanceof ActLteHome) {
               home = (ActLteHome)activity;
            } else {
               home = null;
            }

            if (home != null) {
               // The bottom navigation's selected item and the shown tab get the same id, so the
               // two stay in step.
               home.getBinding().navigation.setSelectedItemId(2131362476);
               home.showTab(2131362476);
            }

            return;
         default:
            Intrinsics.checkNotNullParameter(owner, "this$0");
            // requireContext() throws IllegalStateException when the fragment is not attached, so
            // this branch must run while it is attached.
            ActivityOptions options = ActivityOptions.makeCustomAnimation(owner.requireContext(), R.anim.onboarding_enter, R.anim.onboarding_exit);
            Context context = owner.requireContext();
            Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
            // The animation options reach startActivity in bundle form, as its second argument.
            owner.startActivity(WelraLixIntents.buildIntent$default(null, context, null, false, false, false, false, 62), options.toBundle());
      }

   }
}
