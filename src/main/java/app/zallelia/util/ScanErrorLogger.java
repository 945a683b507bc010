package app.zallelia.util;

import app.logging.Forest;

import io.reactivex.rxjava3.functions.Consumer;

/** Logs errors raised by the smart dog trainer scan. */
public final class ScanErrorLogger implements Consumer {
   /**
    * Holds no state, so one shared instance serves every subscription.
    */
   public static final ScanErrorLogger INSTANCE = new ScanErrorLogger();

   @Override // io.reactivex.rxjava3.functions.Consumer
   public void accept(Object value) {
      Throwable error = (Throwable) value;
      Forest.broadcaster.d(error);
   }
}
