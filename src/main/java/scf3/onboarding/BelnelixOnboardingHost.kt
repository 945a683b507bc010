package scf3.onboarding

/** The host of the litter box setup's steps: the setup activity. */
typealias BelnelixOnboardingHost = net.rensatix.platform.views.torsavo.onboarding.ActGalriZa
