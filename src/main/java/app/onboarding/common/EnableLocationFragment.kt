package app.onboarding.common

/**
 * The location onboarding step of the product onboarding flows (onboarding2.LocationOnboardingFragment):
 * the same screen as [LocationOnboardingFragment], filled with numbered steps.
 */
abstract class EnableLocationFragment : LocationOnboardingFragment()
