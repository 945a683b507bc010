package lteonboardingstart

import app.onboarding2.OnboardingScreen
import app.onboarding2.SetupCollarScreen
import lteprovisioning.OnboardingDevice

/** The LTE onboarding started again for a known device: its collar setup step. */
fun LteOnboardingStart(device: OnboardingDevice): OnboardingScreen = SetupCollarScreen(device.thingName, device.productType())
