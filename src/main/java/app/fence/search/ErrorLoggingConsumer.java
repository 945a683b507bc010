package app.fence.search;

import kotlin.jvm.internal.Intrinsics;

import Z5.g_2;

import Zc.c_2;

/**
 * Stateless singleton. An argument that is not a Throwable fails the cast.
 */
public final class ErrorLoggingConsumer implements g_2 {

  public static final ErrorLoggingConsumer INSTANCE = new ErrorLoggingConsumer();

  @Override
  public final void accept(Object obj) {
    Throwable e = (Throwable) obj;
    Intrinsics.checkNotNullParameter(e, "it");
    c_2.a.d(e);
  }
}
