package provisioning

import ui.StepFragment

/** Hosts of the litter box setup's provisioning steps (the setup activity). */
interface ProvisioningStepCallback

/** The host's progress dialog, which the Wi-Fi step hides once the device answers. */
interface ProvisioningListener {
    fun dismissProgressDialog()
}

interface ProvisioningErrorListener

/** Told when a step has provisioned the device under its thing name. */
interface ProvisioningResultListener {
    fun onThingProvisioned(fragment: StepFragment, thingName: String, isManualNetwork: Boolean)
}
