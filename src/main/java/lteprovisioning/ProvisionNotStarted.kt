package lteprovisioning

import app.cradle.state.ProvisioningState

/** No scan for a charging base is running: the state before scanning and after a reset. */
object ProvisionNotStarted : ProvisioningState
