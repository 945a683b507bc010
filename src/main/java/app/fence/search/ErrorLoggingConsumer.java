/*
 * Shared RxJava error callback that casts each value it gets to Throwable and passes it to
 * Forest.broadcaster.debugThrowable; a null value throws first.
 */
package app.fence.search;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.rxjava3.functions.Consumer;

import app.logging.Forest;

public final class ErrorLoggingConsumer implements Consumer {

  public static final ErrorLoggingConsumer INSTANCE = new ErrorLoggingConsumer();

  @Override
  public final void accept(Object obj) {
    Throwable e = (Throwable) obj;
    Intrinsics.checkNotNullParameter(e, "it");
    Forest.broadcaster.debugThrowable(e);
  }
}
