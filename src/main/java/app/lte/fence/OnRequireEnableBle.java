/*
 * Action state asking for a permission before Bluetooth can be enabled, carrying which permission
 * is needed.
 */
package app.lte.fence;

import kotlin.jvm.internal.Intrinsics;

public final class OnRequireEnableBle implements ActionState {
    public final RequiredPermission requiredPermission;

    public OnRequireEnableBle(RequiredPermission requiredPermission) {
        // Null is refused here, which lets hashCode call requiredPermission.hashCode() without a
        // guard.
        Intrinsics.checkNotNullParameter(requiredPermission, "requiredPermission");
        this.requiredPermission = requiredPermission;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OnRequireEnableBle)) {
            return false;
        }
        OnRequireEnableBle onRequireEnableBle = (OnRequireEnableBle) other;
        // Enum constants are compared by identity, so equality means the same RequiredPermission.
        return this.requiredPermission == onRequireEnableBle.requiredPermission;
    }

    public int hashCode() {
        return this.requiredPermission.hashCode();
    }

    public String toString() {
        return "OnRequireEnableBle(requiredPermission=" + this.requiredPermission + ")";
    }
}
