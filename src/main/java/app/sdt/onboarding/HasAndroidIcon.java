package app.sdt.onboarding;

/**
 * Marks an onboarding step that shows the collar's icon; it has no methods.
 */
public interface HasAndroidIcon {
}
