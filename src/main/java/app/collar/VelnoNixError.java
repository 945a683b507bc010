/*
 * Removal state that VelnoNixRemovingObserver's type 1 branch posts when an error arrives.
 */
package app.collar;

public final class VelnoNixError extends VelnoNixState {
}
