/*
 * Abstract callback set for merging node trees. Subclasses decide whether child nodes, node infos
 * or plain values merge under a given root. They also receive notifications about replacements,
 * status codes, thread changes and typeface choices.
 */
package app.util3;

import android.graphics.Typeface;

import nodes.ChildNode;
import nodes.NodeInfo;
import nodes.NodeTree;

public abstract class NodeMergeCallback {
    public abstract void applyTypeface(Typeface typeface, boolean bold);

    public abstract boolean mergeChildren(NodeTree root, ChildNode left, ChildNode right);

    public abstract boolean mergeNodes(NodeTree root, NodeInfo nodeInfo, NodeInfo nodeInfo2);

    public abstract boolean mergeValues(NodeTree root, Object left, Object right);

    public abstract void onReplace(NodeInfo left, NodeInfo right);

    public abstract void onStatus(int status);

    public abstract void onThreadChange(NodeInfo nodeInfo, Thread threadInfo);
}
