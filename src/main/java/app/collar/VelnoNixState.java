package app.collar;

/** State of a collar firmware update: VelnoNixProgress, VelnoNixSuccess or VelnoNixError. */
public abstract class VelnoNixState {
}
