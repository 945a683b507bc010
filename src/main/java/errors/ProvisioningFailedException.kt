package errors

import net.rensatix.platform.data.models.PsProvisioningFailureReason

/** The cloud's provisioning-failed message for the device being set up, with its reason. */
class ProvisioningFailedException(val reason: PsProvisioningFailureReason) : ProvisioningException(reason)
