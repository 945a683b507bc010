/*
 * Empty Fence singleton with no posts and no special lines. Every instance is equal to every
 * other, shares one hash and prints as None. It is the fence in a default MapFenceState.
 */
package app.fence.search;

import java.util.List;

public final class NoFence extends Fence {

    public static final NoFence INSTANCE = new NoFence(kotlin.collections.EmptyList.INSTANCE);

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof NoFence ? true : false;
    }

    public int hashCode() {
        return 1887224108;
    }

    public String toString() {
        return "None";
    }

    public NoFence(List posts) {
        super(posts);
    }
}
