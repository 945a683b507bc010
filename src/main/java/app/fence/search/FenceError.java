/*
 * Shared Parcelable base for fence validation messages. It holds a severity, a message resource
 * id, whether the message can be dismissed, the lines it concerns, and a typeId that differs per
 * subclass.
 */
package app.fence.search;

import android.os.Parcelable;

import java.util.List;

public abstract class FenceError implements Parcelable {

    public final MessageSeverity severity;
    public final int messageId;
    public final boolean isDismissable;
    public final List affectedLines;
    /**
     * Each subclass passes a distinct constant here. The values run from 1 for TooManyFencePosts
     * to 9 for NeedMinimumFourFencePosts.
     */
    public final int typeId;

    public FenceError(MessageSeverity severity, int messageId, boolean isDismissable, List affectedLines, int typeId) {
        this.severity = severity;
        this.messageId = messageId;
        this.isDismissable = isDismissable;
        this.affectedLines = affectedLines;
        this.typeId = typeId;
    }

    /**
     * For errors without lines of their own: affectedLines is set to kotlin.collections.EmptyList.INSTANCE.
     */
    public FenceError(MessageSeverity severity, int messageId, boolean isDismissable, int typeId) {
        this(severity, messageId, isDismissable, kotlin.collections.EmptyList.INSTANCE, typeId);
    }
}
