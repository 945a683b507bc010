package app.lte.fence;

/** The fence state of a collar: activating, active, disabled, or disabled while escaped. */
public interface CollarFeatures {
}
