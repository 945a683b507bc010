/*
 * Immutable snapshot for the notification settings screen: whether any collar has an active
 * subscription, plus one flag object for each notification preference. NotificationsSubscriber
 * builds it from product preferences and wraps it in LoadedNotifications. Equality and hashing use
 * all five fields, so changing any preference gives a distinct value.
 */
package app.collar.state;

import kotlin.jvm.internal.Intrinsics;

public final class NotificationViewData {
    /**
     * NotificationsSubscriber sets this to true when at least one collar's LTE connection reports
     * a license.
     */
    public final boolean hasActiveSubscription;
    public final FlagEventD petEscape;
    public final FlagEventC fenceErrors;
    public final FlagEventA batteryNotifications;
    public final FlagEventB extendedOffline;

    /**
     * No argument is null-checked. equals tolerates nulls through areEqual, but hashCode calls
     * hashCode on each flag, so all four flags must be non-null.
     */
    public NotificationViewData(boolean hasActiveSubscription, FlagEventD petEscape, FlagEventC fenceErrors, FlagEventA batteryNotifications, FlagEventB extendedOffline) {
        this.hasActiveSubscription = hasActiveSubscription;
        this.petEscape = petEscape;
        this.fenceErrors = fenceErrors;
        this.batteryNotifications = batteryNotifications;
        this.extendedOffline = extendedOffline;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        } else if (!(object instanceof NotificationViewData)) {
            return false;
        } else {
            NotificationViewData data = (NotificationViewData) object;
            if (this.hasActiveSubscription != data.hasActiveSubscription) {
                return false;
            } else if (!Intrinsics.areEqual(this.petEscape, data.petEscape)) {
                return false;
            } else if (!Intrinsics.areEqual(this.fenceErrors, data.fenceErrors)) {
                return false;
            } else if (!Intrinsics.areEqual(this.batteryNotifications, data.batteryNotifications)) {
                return false;
            } else if (!Intrinsics.areEqual(this.extendedOffline, data.extendedOffline)) {
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public final int hashCode() {
        // Starts with Boolean.hashCode's constants and folds in each flag with the 31 multiplier.
        // For example, with no subscription the start value is 1237, then 1237*31 plus the
        // petEscape hash, and so on for each later flag.
        return (((((((0 + (this.hasActiveSubscription ? 1231 : 1237)) * 31) + this.petEscape.hashCode()) * 31) + this.fenceErrors.hashCode()) * 31) + this.batteryNotifications.hashCode()) * 31 + this.extendedOffline.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("NotificationViewData(hasActiveSubscription=");
        sb.append(this.hasActiveSubscription);
        sb.append(", petEscape=");
        sb.append(this.petEscape);
        sb.append(", fenceErrors=");
        sb.append(this.fenceErrors);
        sb.append(", batteryNotifications=");
        sb.append(this.batteryNotifications);
        sb.append(", extendedOffline=");
        sb.append(this.extendedOffline);
        sb.append(')');
        return sb.toString();
    }
}
