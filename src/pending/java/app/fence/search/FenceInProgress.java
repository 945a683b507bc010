package app.fence.search;

import java.util.List;

/**
 * Uses the one-argument Fence constructor, so specialLines is always B6.p_2.X.
 */
public final class FenceInProgress extends Fence {

    public FenceInProgress(List posts) {
        super(posts);
    }
}
