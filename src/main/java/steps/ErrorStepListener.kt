package steps

import common.ProvisioningError
import flow.StepFragment

/** Host of the GPSB onboarding steps; told when setting up the base unit failed. */
interface ErrorStepListener {
    fun onProvisioningError(fragment: StepFragment, errorState: ProvisioningError, isManualNetwork: Boolean)
}
