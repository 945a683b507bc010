/*
 * Turns removal stream events into states posted to the view model's removalStatus. Type 0 posts
 * the shared success state on a Boolean, type 1 posts a new error state on a Throwable, and any
 * other type posts a progress state built from a number.
 */
package app.collar;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.rxjava3.functions.Consumer;
import net.rensatix.platform.viewmodels.gpsb.home.settings.pets.velnonix.PsGpsbVelnoNixRemovingViewModel;

public final class VelnoNixRemovingObserver implements Consumer {
   public final int type;
   public final PsGpsbVelnoNixRemovingViewModel viewModel;

   public VelnoNixRemovingObserver(PsGpsbVelnoNixRemovingViewModel viewModel, int type) {
      this.type = type;
      this.viewModel = viewModel;
   }

   @Override
   public final void accept(Object value) {
      switch(this.type) {
         case 0:
            ((Boolean)value).getClass();
            VelnoNixSuccess success = VelnoNixSuccess.INSTANCE;
            this.viewModel.removalStatus.postValue(success);
            break;
         case 1:
            Intrinsics.checkNotNullParameter((Throwable)value, "error");
            this.viewModel.removalStatus.postValue(new VelnoNixError());
            break;
         default:
            // intValue narrows, so a long outside int range wraps before it is posted.
            int progress = ((Number)value).intValue();
            this.viewModel.removalStatus.postValue(new VelnoNixProgress(progress));
      }

   }
}
