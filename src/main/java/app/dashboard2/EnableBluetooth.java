/*
 * Dialog state asking to turn Bluetooth on, tagged with the permission that is still required.
 */
package app.dashboard2;

import app.ui.widget.RuntimeChecks;

public final class EnableBluetooth implements ClickAction {
    public final RequiredPermission requiredPermissions;

    public EnableBluetooth(RequiredPermission requiredPermission) {
        // The permission must be non-null because hashCode calls it without a guard.
        RuntimeChecks.checkNotNullParameter(requiredPermission, "requiredPermissions");
        this.requiredPermissions = requiredPermission;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EnableBluetooth)) {
            return false;
        }
        // Reference comparison suffices because RequiredPermission is an enum with one instance
        // per constant.
        return this.requiredPermissions == ((EnableBluetooth) obj).requiredPermissions;
    }

    public int hashCode() {
        return this.requiredPermissions.hashCode();
    }

    public String toString() {
        return "EnableBluetooth(requiredPermissions=" + this.requiredPermissions + ")";
    }
}
