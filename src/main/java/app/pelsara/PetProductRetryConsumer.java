/*
 * An RxJava Consumer that calls the view model's assignPet again with the same key and request
 * supplier and a retry count one higher, whichever outcome arrives. Kind 0 handles a
 * PsWebServiceResult, which is only null-checked and otherwise ignored. Any other kind handles a
 * Throwable and logs it before making the call. With retryCount 2, either branch calls
 * assignPet(key, 3, request).
 */
package app.pelsara;

import app.logging.Forest;
import io.reactivex.rxjava3.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function0;

import net.rensatix.platform.data.models.PsWebServiceResult;
import net.rensatix.platform.viewmodels.fenbeno.customization.PsSDTPetProductViewModel;

public final class PetProductRetryConsumer implements Consumer {

   public final int kind;
   public final PsSDTPetProductViewModel viewModel;
   public final String key;
   /**
    * Never changed here; only retryCount + 1 is passed on, so each new consumer built from that
    * call sees a count one higher.
    */
   public final int retryCount;
   public final Function0 request;

   public PetProductRetryConsumer(PsSDTPetProductViewModel psSDTPetProductViewModel, String key, int retryCount, Function0 request, int kind) {
      this.kind = kind;
      this.viewModel = psSDTPetProductViewModel;
      this.key = key;
      this.retryCount = retryCount;
      this.request = request;
   }

   @Override
   public final void accept(Object model) {
      PsSDTPetProductViewModel psSDTPetProductViewModel = this.viewModel;
      Function0 supplier = this.request;
      String str = this.key;
      int i = this.retryCount;
      switch (kind) {
         case 0:
            PsWebServiceResult psWebServiceResult = (PsWebServiceResult) model;
            Intrinsics.checkNotNullParameter(psWebServiceResult, "it");
            psSDTPetProductViewModel.assignPet(str, i + 1, supplier);
            break;

         default:
            Throwable it = (Throwable) model;
            Intrinsics.checkNotNullParameter(it, "it");
            // The error is logged before the next attempt starts, so the record keeps the order of
            // events.
            Forest.broadcaster.debugThrowable(it);
            psSDTPetProductViewModel.assignPet(str, i + 1, supplier);
            break;
      }
   }
}
