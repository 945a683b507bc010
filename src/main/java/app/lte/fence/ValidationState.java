/*
 * The common type of Valid and Invalid, exposing their validateOnlyButton flag.
 */
package app.lte.fence;

public abstract class ValidationState {
   public abstract boolean isValidateOnly();
}
