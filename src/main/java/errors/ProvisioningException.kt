package errors

import net.rensatix.platform.data.models.PsProvisioningFailureReason

/** Provisioning of a device failed; [errorCode] is the reason reported for it. */
open class ProvisioningException(@JvmField val errorCode: PsProvisioningFailureReason) :
    Exception("Provisioning failed: $errorCode")
