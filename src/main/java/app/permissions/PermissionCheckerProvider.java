package app.permissions;

/**
 * Provides access to the PermissionChecker instance
 */
public interface PermissionCheckerProvider {
    /**
     * Returns the checker whose stored flags the status lookups depend on.
     */
    PermissionChecker getChecker();
}
