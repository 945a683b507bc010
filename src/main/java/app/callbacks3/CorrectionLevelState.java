package app.callbacks3;

/**
 * A correction level a collar can be set to (the vibration and static levels).
 */
public interface CorrectionLevelState {
}
