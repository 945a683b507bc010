/*
 * Declares an empty final class with no fields or methods.
 */
package app.selretra.onboarding;

public final class ClosableFragmentCompanion {
}
