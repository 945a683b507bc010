/*
 * A navigation value carrying the one permission the dashboard must request first. Two instances
 * are equal when they hold the same requiredPermission.
 */
package app.dashboard2;

/** The dashboard has to ask for a permission first (location, or Bluetooth access). */
public final class PermissionNavigation implements AccountRepository {
    public final RequiredPermission requiredPermission;

    public PermissionNavigation(RequiredPermission requiredPermission) {
        this.requiredPermission = requiredPermission;
    }

    public boolean equals(Object obj) {
        // Compares requiredPermission with ==, so equality holds only for the very same instance.
        return this == obj || obj instanceof PermissionNavigation && ((PermissionNavigation) obj).requiredPermission == requiredPermission;
    }

    public int hashCode() {
        return requiredPermission.hashCode();
    }

    public String toString() {
        return "PermissionNavigation(requiredPermission=" + requiredPermission + ")";
    }
}
