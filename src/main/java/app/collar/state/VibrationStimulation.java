/*
 * Stateless stimulation state for vibration, which carries no level, unlike StaticStimulation;
 * reuse INSTANCE.
 */
package app.collar.state;

public final class VibrationStimulation implements StimulationState {
    public static final VibrationStimulation INSTANCE = new VibrationStimulation();

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        // Any VibrationStimulation equals any other, which matches the constant hashCode.
        return object instanceof VibrationStimulation;
    }

    @Override
    public final int hashCode() {
        return 768360651;
    }

    @Override
    public final String toString() {
        return "Vibration";
    }
}
