package steps

import flow.StepFragment

/** Host of the connection step of the GPSB onboarding; told when the base unit was found. */
interface ConnectionStepListener {
    fun onCollarFound(fragment: StepFragment?, thingName: String, isConnected: Boolean)
}
