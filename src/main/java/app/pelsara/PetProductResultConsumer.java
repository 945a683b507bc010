/*
 * Routes the outcome of a pet product request into the view model as an RxJava Consumer, with kind
 * choosing the handler. Kind 0 treats the value as a PsPetProductResponse and publishes its
 * product list to the pets holder. Any other kind treats the value as a Throwable, publishes an
 * empty list so observers see a cleared result rather than stale data, and then logs the error.
 */
package app.pelsara;

import app.logging.Forest;
import io.reactivex.rxjava3.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.EmptyList;

import net.rensatix.platform.data.models.pet.PsPetProductResponse;
import net.rensatix.platform.viewmodels.fenbeno.customization.PsSDTPetProductViewModel;

public final class PetProductResultConsumer implements Consumer {

   /**
    * 0 selects the success branch; every other value selects the error branch.
    */
   public final int kind;
   public final PsSDTPetProductViewModel viewModel;

   public PetProductResultConsumer(PsSDTPetProductViewModel psSDTPetProductViewModel, int i) {
      this.kind = i;
      this.viewModel = psSDTPetProductViewModel;
   }

   @Override
   public final void accept(Object model) {
      PsSDTPetProductViewModel psSDTPetProductViewModel = this.viewModel;
      switch (kind) {
         case 0:
            PsPetProductResponse petProductResponse = (PsPetProductResponse) model;
            Intrinsics.checkNotNullParameter(petProductResponse, "p0");
            psSDTPetProductViewModel.getPets().setValue(petProductResponse.getPetProducts());
            break;

         default:
            Throwable throwable = (Throwable) model;
            Intrinsics.checkNotNullParameter(throwable, "p0");
            psSDTPetProductViewModel.getPets().setValue(EmptyList.INSTANCE);
            Forest.broadcaster.debugThrowable(throwable);
            break;
      }
   }
}
