/*
 * Click listener that finishes the activity hosting the given ChangeCorrectionFragment2. Every
 * kind value leads to the same action. requireActivity throws IllegalStateException if the
 * fragment is no longer attached when the click arrives, so the listener only works while the
 * fragment is attached.
 */
package app.zallelia;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

public final class FinishOnClickListener implements View.OnClickListener {
   /**
    * Chooses a branch in onClick; both branches currently do the same thing.
    */
   public final int kind;
   public final ChangeCorrectionFragment2 consumer;

   public FinishOnClickListener(ChangeCorrectionFragment2 psPetDetailsFragment, int i) {
      this.kind = i;
      this.consumer = psPetDetailsFragment;
   }

   @Override
   public final void onClick(View view) {
      ChangeCorrectionFragment2.Companion companion;
      ChangeCorrectionFragment2 psPetDetailsFragment = this.consumer;
      switch (kind) {
         case 0: {
            companion = ChangeCorrectionFragment2.Companion;
            Intrinsics.checkNotNullParameter(psPetDetailsFragment, "this$0");
            FragmentActivity activity = psPetDetailsFragment.requireActivity();
            activity.finish();
            break;
         }

         default: {
            companion = ChangeCorrectionFragment2.Companion;
            Intrinsics.checkNotNullParameter(psPetDetailsFragment, "this$0");
            FragmentActivity activity = psPetDetailsFragment.requireActivity();
            activity.finish();
            break;
         }
      }
   }
}
