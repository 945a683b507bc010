package maps;

/**
 * Told when the map camera stops moving.
 */
public interface OnboardingCallbacks {
    void onCameraIdle();
}
