package app.zallelia.details;

/**
 * State of the GPSB pet details screen: loading, the pet's collar, or an error.
 */
public interface PetDetailsState {
}
