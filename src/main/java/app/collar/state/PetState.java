package app.collar.state;

/** Dialog state of a collar's pet screen (subscription set-up, undocked collar, collar updating). */
public interface PetState {
}
