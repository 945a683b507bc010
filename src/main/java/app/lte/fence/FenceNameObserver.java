/*
 * An Rx consumer that turns the result of a fence-name check into a validation state on the view
 * model. The callback kind fixed at construction decides the path: kind 0 takes the accepted name,
 * and any other kind takes the error. Each call publishes Valid or Invalid to resultState, passing
 * validateOnlyButton through unchanged.
 */
package app.lte.fence;

import io.reactivex.rxjava3.functions.Consumer;
import app.ui.widget.ObjectChecks;
import net.rensatix.platform.viewmodels.lte.dashboard.PsLteNameFenceViewModel;

public final class FenceNameObserver implements Consumer {
   // 0 handles an accepted name, any other value handles an error
   public final int callbackKind;
   public final PsLteNameFenceViewModel viewModel;
   public final boolean validateOnlyButton;

   public FenceNameObserver(PsLteNameFenceViewModel viewModel, boolean validateOnlyButton, int callbackKind) {
      this.callbackKind = callbackKind;
      this.viewModel = viewModel;
      this.validateOnlyButton = validateOnlyButton;
   }

   @Override
   public final void accept(Object value) {
      int kind = this.callbackKind;
      boolean validateOnly = this.validateOnlyButton;
      PsLteNameFenceViewModel model = this.viewModel;
      switch (kind) {
         case 0:
            ObjectChecks.checkParameterNotNull((String) value, "it");
            // On the success path, isNameTaken is set before resultState changes.
            model.isNameTaken = true;
            model.resultState.setValue(new Valid(validateOnly));
            return;
         default: {
            // A non-zero kind expects a Throwable, and any other value fails with
            // ClassCastException.
            Throwable error = (Throwable) value;
            ObjectChecks.checkParameterNotNull(error, "it");
            model.resultState.setValue(new Invalid(error, validateOnly));
            return;
         }
      }
   }
}
