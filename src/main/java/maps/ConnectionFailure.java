package maps;

/**
 * Told while the map camera moves.
 */
public interface ConnectionFailure {
    void onCameraMove();
}
