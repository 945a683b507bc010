/*
 * A save outcome carrying a required non-null error. It keeps Object's identity-based equality and
 * hash.
 */
package app.lte.fence;

import app.ui.widget.ObjectChecks;

public final class SaveFailed implements SaveStatus {
   public final Throwable errorType;

   public SaveFailed(Throwable errorType) {
      ObjectChecks.checkParameterNotNull(errorType, "errorType");
      this.errorType = errorType;
   }
}
