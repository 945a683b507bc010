package ui.gpsb.collar;

/** State of the collar details screen: Idle, ProductLoaded, PetCollarLoaded, NoProduct or ErrorState. */
public abstract class CollarDetailsState {
}
