/*
 * Forwards fencesEnabled to FenceViewState and adds no fields or behaviour.
 */
package app.collar.state;

import app.lte.fence.FenceViewState;

public final class FlagEventD extends FenceViewState {
    public FlagEventD(boolean fencesEnabled) {
        super(fencesEnabled);
    }
}
