package provisioning

import ui.StepFragment

/** Hosts of the litter box setup's provisioning steps (the setup activity). */
interface ProvisioningStepCallback

interface ProvisioningListener

interface ProvisioningErrorListener

/** Told when a step has provisioned the device under its thing name. */
interface ProvisioningResultListener {
    fun onThingProvisioned(fragment: StepFragment, thingName: String, isManualNetwork: Boolean)
}
