package onboarding

import app.util3.OnboardingError
import onboarding.state.OnboardingState

/** The LTE onboarding asks its host to step back one screen. */
object GoBack : OnboardingState()

/** The LTE onboarding asks for the screen where a network name is typed in. */
object ManualNetwork : OnboardingState()

/** Provisioning was asked for while no charging base was selected. */
object MissingCradle : OnboardingError()
