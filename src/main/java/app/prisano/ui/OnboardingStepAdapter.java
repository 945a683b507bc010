package app.prisano.ui;

/** The companion of PrisaNoLocationFragment (PrisaNoLocationFragment.Companion); it has no members. */
public final class OnboardingStepAdapter {
}
