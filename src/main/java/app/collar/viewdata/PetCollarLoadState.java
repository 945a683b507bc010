package app.collar.viewdata;

/** Result of loading the collar of a pet. */
public interface PetCollarLoadState {
}
