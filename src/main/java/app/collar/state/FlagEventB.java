/*
 * Another FenceViewState subtype that just hands fencesEnabled to its parent constructor.
 */
package app.collar.state;

import app.lte.fence.FenceViewState;

public final class FlagEventB extends FenceViewState {
    public FlagEventB(boolean fencesEnabled) {
        super(fencesEnabled);
    }
}
