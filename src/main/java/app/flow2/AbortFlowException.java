/*
 * Carries a value out of a flow as a cancellation so collection can stop early, without paying for
 * a stack trace.
 */
package app.flow2;

import java.util.concurrent.CancellationException;

public final class AbortFlowException extends CancellationException {

   public final transient Object value;

   public AbortFlowException(Object value) {
      super("Flow was aborted, no more elements needed");
      this.value = value;
   }

   // No stack trace is collected for this control-flow exception
   @Override
   public final Throwable fillInStackTrace() {
      // Installs an empty trace, so getStackTrace returns zero frames.
      this.setStackTrace(new StackTraceElement[0]);
      return this;
   }
}
