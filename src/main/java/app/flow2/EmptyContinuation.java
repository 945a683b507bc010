/*
 * A single shared continuation with an empty coroutine context that accepts and ignores every
 * result.
 */
package app.flow2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.CoroutineContext;

public final class EmptyContinuation implements Continuation {

   public static final EmptyContinuation INSTANCE = new EmptyContinuation();


   @Override
   public final CoroutineContext getContext() {
      return EmptyCoroutineContext.INSTANCE;
   }

   /**
    * Both values and failures are dropped.
    */
   @Override
   public final void resumeWith(Object result) {
   }
}
