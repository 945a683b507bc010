/*
 * Notification state holding the NotificationViewData shown once loading finishes. Its equality is
 * delegated to that data's field-by-field equals.
 */
package app.collar.state;

import kotlin.jvm.internal.Intrinsics;

public final class LoadedNotifications implements NotificationState {
    public final NotificationViewData viewData;

    public LoadedNotifications(NotificationViewData viewData) {
        // No null check; hashCode dereferences viewData, so a null value fails when the object is
        // hashed.
        this.viewData = viewData;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof LoadedNotifications)) {
            return false;
        }
        LoadedNotifications notifications = (LoadedNotifications) object;
        if (!Intrinsics.areEqual(this.viewData, notifications.viewData)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // NotificationViewData hashes all five of its fields, so two loaded states with identical
        // preferences hash alike.
        return this.viewData.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Loaded(viewData=");
        sb.append(this.viewData);
        sb.append(')');
        return sb.toString();
    }
}
