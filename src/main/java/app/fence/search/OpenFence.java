/*
 * Fence subtype that MapFenceState.canCloseAt requires before it can return true; it only adds
 * non-null checks on posts and specialLines.
 */
package app.fence.search;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class OpenFence extends Fence {

    public OpenFence(List posts, List specialLines) {
        super(posts, specialLines);
        Intrinsics.checkNotNullParameter(posts, "posts");
        Intrinsics.checkNotNullParameter(specialLines, "specialLines");
    }

    /**
     * This form supplies kotlin.collections.EmptyList.INSTANCE as specialLines.
     */
    public OpenFence(List posts) {
        this(posts, kotlin.collections.EmptyList.INSTANCE);
    }
}
