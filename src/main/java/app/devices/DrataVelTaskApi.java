/*
 * Marker interface with no methods; PetRepository implements it.
 */
package app.devices;

public interface DrataVelTaskApi {
}
