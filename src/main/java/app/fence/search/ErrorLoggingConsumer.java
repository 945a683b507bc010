package app.fence.search;

import N3.q_2;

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
    q_2.l(e, "it");
    c_2.a.d(e);
  }
}
