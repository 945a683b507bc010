package collar.correction;

/**
 * Companion of BleCorrectionFragment (BleCorrectionFragment.Companion); the fragment is built
 * with its plain constructor, so the companion carries no members.
 */
public final class BleCorrectionCompanion {
}
