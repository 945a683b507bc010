/*
 * Routes one dialog click, chosen by kind, to the DRS settings fragment. Kind 0 starts
 * deregistration through the view model's DRS repository, kind 1 registers with the cat product
 * string, and any other kind registers with the dog string, both through registerDrs.
 */
package app.pelvetec;

import android.content.DialogInterface;

import app.devices.AwsDrsServiceHolder;
import app.ui.widget.RuntimeHelpers;
import app.util3.AppUtilsKt;
import app.mivodex.SelreTraCallback;

import io.reactivex.rxjava3.disposables.Disposable;

import net.rensatix.platform.viewmodels.selretra.PsSelreTraViewModel;

/** Dialog button handlers of the DRS settings screen: deregistration and pet type choice. */
public final class SelreTraDialogListener implements DialogInterface.OnClickListener {
   public final int kind;
   public final AwsDrsSettingsFragment owner;

   public SelreTraDialogListener(AwsDrsSettingsFragment owner, int kind) {
      this.kind = kind;
      this.owner = owner;
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      int kind = this.kind;
      AwsDrsSettingsFragment fragment = this.owner;
      switch(kind) {
         case 0:
            // Deregister the feeder from DRS
            PsSelreTraViewModel viewModel = (PsSelreTraViewModel) fragment.viewModelLazy.getValue();
            String thingName = fragment.getThingName();
            AwsDrsServiceHolder repository = viewModel.drsRepository;
            // The two SelreTraCallback instances, kinds 4 and 5, receive the success and the error
            // of the deregistration call.
            Disposable disposable = AppUtilsKt.applySchedulers(repository.awsDrsService.deregisterProductFromDrs(thingName))
                    .subscribe(new SelreTraCallback(viewModel, 4), new SelreTraCallback(viewModel, 5));
            // The subscription is kept only in the view model's disposables, so disposing it is
            // left to the view model.
            RuntimeHelpers.addTo(disposable, viewModel.disposables);
            break;
         case 1:
            AwsDrsSettingsFragment.registerDrs(fragment, "rensatix-selretra-2-0-0-cat");
            break;
         default:
            // Every kind other than 0 and 1 lands here, so an unexpected kind registers the dog
            // product.
            AwsDrsSettingsFragment.registerDrs(fragment, "rensatix-selretra-2-0-0-dog");
      }

   }
}
