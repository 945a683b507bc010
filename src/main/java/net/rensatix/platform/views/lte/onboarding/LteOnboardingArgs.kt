package net.rensatix.platform.views.lte.onboarding

import app.onboarding2.OnboardingScreen

/** The LTE onboarding's start arguments: the screen it opens at. */
fun LteOnboardingArgs(screen: OnboardingScreen): OnboardingScreen = screen
