package app.dispatch3;

import app.functional.Supplier;
import kotlin.jvm.internal.Intrinsics;
import app.lte.onboarding.CompanionType;
import app.lte.onboarding.LteCollarPetFragment;
import app.ui.adapters2.PetConsumer;

import java.util.Map;

import net.rensatix.platform.data.models.pet.PsModelPet;
import net.rensatix.platform.views.selretra.drs.ActSmfAwsDrs;
import net.rensatix.platform.views.selretra.replenishment.ActAlexaDeviceDiscovery;

/** Runs one of several deferred actions, chosen by {@code kind}, on up to three captured values. */
public final class TaskRunnable implements Runnable {
   public final int kind;
   public final Object first;
   public final Object second;
   public final Object third;

   /**
    * Arguments must match the types the chosen case casts them to, or run() throws
    * ClassCastException; kind comes last.
    */
   public TaskRunnable(Object first, Object second, Object third, int kind) {
      this.kind = kind;
      this.first = first;
      this.second = second;
      this.third = third;
   }

   @Override
   public final void run() {
      // Only kinds 12, 13 and 14 do any work; every other value falls to default and returns with
      // no effect.
      switch (this.kind) {
         case 12: {
            // For kind 12, first is a pet that may be null, second a supplier and third a consumer
            // of that pet.
            PsModelPet pet = (PsModelPet) this.first;
            Supplier onListSubmitted = (Supplier) this.second;
            PetConsumer consumer = (PetConsumer) this.third;
            CompanionType companion = LteCollarPetFragment.Companion;
            // The supplier and consumer must be non-null: these checks throw before either is
            // called, while a null pet is allowed.
            Intrinsics.checkNotNullParameter(onListSubmitted, "$onListSubmitted");
            Intrinsics.checkNotNullParameter(consumer, "$this_apply");
            // A null pet only skips the consumer, so the supplier below is still called in both
            // cases.
            if (pet != null) {
               consumer.accept(pet);
            }

            // Its returned value is discarded; only the call's effect matters.
            onListSubmitted.get();
            return;
         }
         case 13: {
            ActSmfAwsDrs activity = (ActSmfAwsDrs) this.first;
            String webLink = (String) this.second;
            Map headers = (Map) this.third;
            Intrinsics.checkNotNullParameter(activity, "this$0");
            Intrinsics.checkNotNullParameter(webLink, "$webLink");
            Intrinsics.checkNotNullParameter(headers, "$headers");
            int defaultCode = ActSmfAwsDrs.DEFAULT_CODE;
            // The link and headers were both checked non-null above, and the headers are passed as
            // extra request headers for this load.
            activity.getBinding().webView.loadUrl(webLink, headers);
            return;
         }
         case 14: {
            ActAlexaDeviceDiscovery activity = (ActAlexaDeviceDiscovery) this.first;
            String url = (String) this.second;
            Map headers = (Map) this.third;
            Intrinsics.checkNotNullParameter(activity, "this$0");
            Intrinsics.checkNotNullParameter(url, "$url");
            Intrinsics.checkNotNullParameter(headers, "$headers");
            // Same steps as kind 13, but on the device discovery activity's web view.
            activity.getBinding().webView.loadUrl(url, headers);
            return;
         }
         default:
            // Kinds 0-11, 16 and the BLE library's task kind stand in TaskRunnableCopies.
            return;
      }
   }
}
