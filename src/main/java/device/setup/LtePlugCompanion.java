package device.setup;

/**
 * Companion of LtePlugFragment (LtePlugFragment.Companion); the fragment is built with its plain
 * constructor, so the companion carries no members.
 */
public final class LtePlugCompanion {
}
