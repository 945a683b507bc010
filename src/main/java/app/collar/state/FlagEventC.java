/*
 * FenceViewState subtype with no state of its own beyond the inherited fencesEnabled flag.
 */
package app.collar.state;

import app.lte.fence.FenceViewState;

public final class FlagEventC extends FenceViewState {
    public FlagEventC(boolean fencesEnabled) {
        super(fencesEnabled);
    }
}
