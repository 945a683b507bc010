/*
 * FenceViewState subtype that adds nothing and only forwards fencesEnabled to its parent.
 */
package app.collar.state;

import app.lte.fence.FenceViewState;

public final class FlagEventA extends FenceViewState {
    public FlagEventA(boolean fencesEnabled) {
        super(fencesEnabled);
    }
}
