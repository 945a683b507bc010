package app.cradle.state;

/**
 * The state of loading a charging base and its firmware during LTE onboarding: initial, loading,
 * loaded, up to date, update available, updating, update failed, or network error.
 */
public interface PermissionOwner {
}
