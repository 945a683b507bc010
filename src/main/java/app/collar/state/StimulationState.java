package app.collar.state;

/** The correction a collar gives at its fence: a static stimulation of some level, or vibration only. */
public interface StimulationState {
}
