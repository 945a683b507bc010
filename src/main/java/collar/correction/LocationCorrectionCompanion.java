package collar.correction;

/**
 * Companion of LocationCorrectionFragment (LocationCorrectionFragment.Companion); the fragment is
 * built with its plain constructor, so the companion carries no members.
 */
public final class LocationCorrectionCompanion {
}
