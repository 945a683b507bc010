/*
 * Shared success state posted by VelnoNixRemovingObserver's type 0 branch.
 */
package app.collar;

public final class VelnoNixSuccess extends VelnoNixState {
   public static final VelnoNixSuccess INSTANCE = new VelnoNixSuccess();
}
