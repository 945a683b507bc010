/*
 * Provides a shared thing-name-not-set error constant, built with its message and code 9 through
 * ErrorCode.
 */
package app.errors3;

import app.errors.ErrorCode;

public final class ThingNameNotSetError extends ErrorCode {
   public static final app.errors3.ThingNameNotSetError THING_NAME_NOT_SET = new app.errors3.ThingNameNotSetError("mThingNameAdded not set", 9);

   public ThingNameNotSetError(String message, int code) {
      super(message, code);
   }
}
