package app.viewmodel2;

import N3.q_2;
import Z5.g_2;

/**
 * Takes an error and does nothing beyond the q_2.l check.
 */
public final class IgnoreErrorConsumer implements g_2 {
   public static final IgnoreErrorConsumer INSTANCE = new IgnoreErrorConsumer();

   @Override
   public final void accept(Object error) {
      // A result that is not a Throwable fails this cast.
      q_2.l((Throwable)error, "it");
   }

   public IgnoreErrorConsumer() {
   }
}
