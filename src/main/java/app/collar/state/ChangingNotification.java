/*
 * Notification state naming which FenceViewState is being changed, with value equality on that
 * single field.
 */
package app.collar.state;

import kotlin.jvm.internal.Intrinsics;
import app.lte.fence.FenceViewState;

public final class ChangingNotification implements NotificationState {
    public final FenceViewState notificationType;

    /**
     * The constructor does no null check, but hashCode dereferences notificationType, so a null
     * type only fails when the object is hashed.
     */
    public ChangingNotification(FenceViewState notificationType) {
        this.notificationType = notificationType;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof ChangingNotification)) {
            return false;
        }
        ChangingNotification notification = (ChangingNotification) object;
        // areEqual is null-safe, so two instances that both hold a null type compare equal.
        if (!Intrinsics.areEqual(this.notificationType, notification.notificationType)) {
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
        StringBuilder sb = new StringBuilder("ChangingNotification(notificationType=");
        sb.append(this.notificationType);
        sb.append(')');
        return sb.toString();
    }
}
