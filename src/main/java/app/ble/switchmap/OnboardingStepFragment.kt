package app.ble.switchmap

import androidx.fragment.app.Fragment

/** An onboarding step whose continue action connects to the device (DispatchLambda kind 8). */
abstract class OnboardingStepFragment : Fragment() {
    abstract fun handleConnect()
}
