/*
 * Kind picks the role: kind 0 expects a Number tick, and any other kind expects a Throwable. Both
 * roles write to the scan view model's mutableDevices.
 */
package app.zallelia.util;

import app.logging.Forest;

import io.reactivex.rxjava3.functions.Consumer;

import net.rensatix.platform.viewmodels.fenbeno.onboarding.PsSdtScanViewModel;

/** Sets the view model's scan flag on timer ticks and clears it when the timer fails. */
public final class ScanStateConsumer implements Consumer {
   public final int kind;
   public final PsSdtScanViewModel model;

   public ScanStateConsumer(PsSdtScanViewModel model, int kind) {
      this.kind = kind;
      this.model = model;
   }

   @Override // io.reactivex.rxjava3.functions.Consumer
   public void accept(Object value) {
      switch(this.kind) {
         case 0:
            ((Number)value).longValue();
            this.model.mutableDevices.setValue(true);
            break;
         default:
            Throwable error = (Throwable)value;
            Forest.broadcaster.d(error);
            this.model.mutableDevices.setValue(false);
      }
   }
}
