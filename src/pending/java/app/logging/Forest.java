package app.logging;

import java.util.ArrayList;

public abstract class Forest {

    public static final TreeBroadcaster broadcaster = new TreeBroadcaster();

    /**
     * Starts empty, so logging through the broadcaster does nothing until trees are assigned.
     */
    public static volatile LogTree[] trees;

    static {
        new ArrayList<>();
        trees = new LogTree[0];
    }
}
