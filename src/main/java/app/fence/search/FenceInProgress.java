package app.fence.search;

import java.util.List;

/**
 * Uses the one-argument Fence constructor, so specialLines is always kotlin.collections.EmptyList.INSTANCE.
 */
public final class FenceInProgress extends Fence {

    public FenceInProgress(List posts) {
        super(posts);
    }
}
