/*
 * Base for all fence shapes. It holds the list of posts and a list of special lines; the
 * one-argument constructor sets the special lines to an empty list.
 */
package app.fence.search;

import java.util.List;

public abstract class Fence {

    public final List specialLines;
    public final List posts;

    public Fence(List posts, List specialLines) {
        this.posts = posts;
        this.specialLines = specialLines;
    }

    public Fence(List posts) {
        this(posts, kotlin.collections.EmptyList.INSTANCE);
    }
}
