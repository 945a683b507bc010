/*
 * Notification state naming the FenceViewState that was changed, with value equality on that
 * field.
 */
package app.collar.state;

import kotlin.jvm.internal.Intrinsics;
import app.lte.fence.FenceViewState;

public final class NotificationChanged implements NotificationState {
    public final FenceViewState notificationType;

    public NotificationChanged(FenceViewState notificationType) {
        // No null check here; hashCode dereferences notificationType, so a null type fails only
        // when the object is hashed.
        this.notificationType = notificationType;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof NotificationChanged)) {
            return false;
        }
        NotificationChanged notificationChanged = (NotificationChanged) object;
        // The null-safe areEqual lets two instances that both hold a null type compare equal.
        if (!Intrinsics.areEqual(this.notificationType, notificationChanged.notificationType)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.notificationType.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("NotificationChanged(notificationType=");
        sb.append(this.notificationType);
        sb.append(')');
        return sb.toString();
    }
}
