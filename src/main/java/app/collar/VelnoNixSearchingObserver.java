/*
 * Turns the end of a collar search into a state posted to the view model's searchResults. Type 0
 * posts the shared FINISHED state on a Boolean, and any other type posts a new CollarSearchError
 * on a Throwable.
 */
package app.collar;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.rxjava3.functions.Consumer;
import net.rensatix.platform.viewmodels.gpsb.home.settings.pets.velnonix.PsGpsbVelnoNixSearchingViewModel;

public final class VelnoNixSearchingObserver implements Consumer {
   public final int type;
   public final PsGpsbVelnoNixSearchingViewModel viewModel;

   public VelnoNixSearchingObserver(PsGpsbVelnoNixSearchingViewModel viewModel, int type) {
      this.type = type;
      this.viewModel = viewModel;
   }

   @Override
   public final void accept(Object value) {
      switch(this.type) {
         case 0:
            ((Boolean)value).getClass();
            CollarSearchState finished = CollarSearchState.FINISHED;
            this.viewModel.searchResults.postValue(finished);
            break;
         default:
            // A null error throws at this check, before any state is posted.
            Intrinsics.checkNotNullParameter((Throwable)value, "error");
            this.viewModel.searchResults.postValue(new CollarSearchError());
      }

   }
}
