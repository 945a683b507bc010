/*
 * Runs one of two layout steps on the home dashboard binding, chosen by kind. Kind 0 makes the map
 * container fully opaque; any other value sets the tour overlay's bottom margin from the guided
 * tour view's position in the window.
 */
package app.lte.dashboard2;

import app.lte.dashboard2.LteHomeFragment.Companion;
import app.ui.binding.HomeDashboardBinding;

import android.view.View;
import kotlin.jvm.internal.Intrinsics;

public final class MapLayoutRunnable implements Runnable {
   public final HomeDashboardBinding binding;
   public final int kind;

   public MapLayoutRunnable(HomeDashboardBinding binding, int kind) {
      this.kind = kind;
      this.binding = binding;
   }

   @Override
   public final void run() {
      HomeDashboardBinding viewBinding = this.binding;
      Companion companion;
      switch (this.kind) {
         case 0:
            companion = LteHomeFragment.Companion;
            Intrinsics.checkNotNullParameter(viewBinding, "$this_with");
            View mapView = viewBinding.fragmentContainer;
            Intrinsics.checkNotNullExpressionValue(mapView, "fcvMap");
            mapView.setAlpha(1.0F);
            return;
         default:
            companion = LteHomeFragment.Companion;
            Intrinsics.checkNotNullParameter(viewBinding, "$this_with");
            View tourView = viewBinding.guidedTour;
            int bottomMargin;
            // Before the tour view has been laid out, its window position is not valid, so the
            // margin is 0 instead.
            if (!tourView.isLaidOut()) {
               bottomMargin = 0;
            } else {
               int[] location = new int[2];
               tourView.getLocationInWindow(location);
               // location[1] is the view's top y in window coordinates; for example, a tour view
               // whose top is 1500 px down gives a margin of 1500.
               bottomMargin = location[1];
            }

            viewBinding.tourOverlay.setBottomMargin(bottomMargin);
      }

   }
}
