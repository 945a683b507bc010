package maps;

/**
 * Told when the map has finished loading.
 */
public interface ActPetEditCompanion {
    void onMapLoaded();
}
