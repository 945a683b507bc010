package app.viewmodel2;

import kotlin.jvm.internal.Intrinsics;
import io.reactivex.rxjava3.functions.Consumer;

/**
 * Takes an error and does nothing beyond the Intrinsics.checkNotNullParameter check.
 */
public final class IgnoreErrorConsumer implements Consumer {
   public static final IgnoreErrorConsumer INSTANCE = new IgnoreErrorConsumer();

   @Override
   public final void accept(Object error) {
      // A result that is not a Throwable fails this cast.
      Intrinsics.checkNotNullParameter((Throwable)error, "it");
   }

   public IgnoreErrorConsumer() {
   }
}
