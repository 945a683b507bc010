package maps;

/**
 * Told when the map camera starts moving, with the reason (gesture, animation, developer).
 */
public interface AppContextHolder {
    void onCameraMoveStarted(int reason);
}
