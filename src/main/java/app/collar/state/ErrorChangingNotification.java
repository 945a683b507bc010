/*
 * Notification state reporting that changing the given FenceViewState failed, with value equality
 * on that type.
 */
package app.collar.state;

import kotlin.jvm.internal.Intrinsics;
import app.lte.fence.FenceViewState;

public final class ErrorChangingNotification implements NotificationState {
    public final FenceViewState notificationType;

    public ErrorChangingNotification(FenceViewState notificationType) {
        // Unlike ChangingNotification and NotificationChanged, this constructor rejects a null
        // type up front, so hashCode can dereference it safely.
        Intrinsics.checkNotNullParameter(notificationType, "notificationType");
        this.notificationType = notificationType;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof ErrorChangingNotification)) {
            return false;
        }
        ErrorChangingNotification notification = (ErrorChangingNotification) object;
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
        // Prints the full class name, so it can be told apart from ErrorNotifications, which
        // prints only "Error".
        StringBuilder sb = new StringBuilder("ErrorChangingNotification(notificationType=");
        sb.append(this.notificationType);
        sb.append(')');
        return sb.toString();
    }
}
