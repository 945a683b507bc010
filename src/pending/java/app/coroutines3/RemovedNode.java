/*
 * Wraps a ScheduledNode as a marker value whose toString reads Removed[ followed by the node and
 * ].
 */
package app.coroutines3;

public final class RemovedNode {
    public final ScheduledNode node;

    public RemovedNode(ScheduledNode scheduledNode) {
        this.node = scheduledNode;
    }

    @Override
    public final String toString() {
        return "Removed[" + this.node + ']';
    }
}
