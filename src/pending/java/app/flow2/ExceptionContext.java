/*
 * Pairs a coroutine context with a throwable. Every context operation delegates to the wrapped
 * context, so lookups, folds and removals behave as if the exception were not there.
 */
package app.flow2;

import kotlin.coroutines.CoroutineContext;
import app.coroutines.context.Element;
import app.coroutines.context.Key;

import app.functional.BiFunction2;

public final class ExceptionContext implements CoroutineContext {

   public final Throwable exception;
   public final CoroutineContext context;


   public ExceptionContext(CoroutineContext context, Throwable exception) {
      this.exception = exception;
      this.context = context;
   }

   @Override
   public final CoroutineContext minusKey(Key key) {
      return this.context.minusKey(key);
   }

   @Override
   public final Element get(Key key) {
      return this.context.get(key);
   }

   @Override
   public final Object fold(Object initial, BiFunction2 operation) {
      return this.context.fold(initial, operation);
   }

   @Override
   public final CoroutineContext plus(CoroutineContext context) {
      // Returns only the delegate's result, so the combined context keeps neither this wrapper nor
      // its exception.
      return this.context.plus(context);
   }
}
