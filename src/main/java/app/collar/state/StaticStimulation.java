/*
 * Stimulation state for static stimulation at an integer level, compared and hashed by that level.
 */
package app.collar.state;

import app.util3.CodeHelpers;

public final class StaticStimulation implements StimulationState {
    public final int level;

    public StaticStimulation(int level) {
        this.level = level;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        } else if (!(object instanceof StaticStimulation)) {
            return false;
        } else {
            StaticStimulation stimulation = (StaticStimulation) object;
            return this.level == stimulation.level;
        }
    }

    @Override
    public final int hashCode() {
        // The hash is the level itself, so level 5 hashes to 5, which is consistent with equals.
        return this.level;
    }

    @Override
    public final String toString() {
        // Passes the prefix "Static(level=", the level and ")" to
        // CodeHelpers.appendIntAndToString.
        return CodeHelpers.appendIntAndToString(new StringBuilder("Static(level="), this.level, ")");
    }
}
