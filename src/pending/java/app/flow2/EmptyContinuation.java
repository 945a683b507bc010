package app.flow2;

import app.coroutines.context.Continuation;
import app.coroutines.context.ContextKey;
import app.coroutines.context.CoroutineContext;

/**
 * Singleton continuation whose resumeWith discards every result, success or failure alike.
 */
public final class EmptyContinuation implements Continuation {

   public static final EmptyContinuation INSTANCE = new EmptyContinuation();


   @Override
   public final CoroutineContext getContext() {
      return ContextKey.INSTANCE;
   }

   @Override
   public final void resumeWith(Object result) {
   }
}
