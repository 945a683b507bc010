package app.lteprovisioning

/** LTE provisioning status: the connected collar is not known yet, so its charging base is being checked. */
object CradleCheckingState
