package app.fence.search;

import java.util.List;

public final class OpenFence extends Fence {

    public OpenFence(List posts, List specialLines) {
        super(posts, specialLines);
        N3.q_2.l(posts, "posts");
        N3.q_2.l(specialLines, "specialLines");
    }

    /**
     * This form supplies kotlin.collections.EmptyList.INSTANCE as specialLines.
     */
    public OpenFence(List posts) {
        this(posts, kotlin.collections.EmptyList.INSTANCE);
    }
}
