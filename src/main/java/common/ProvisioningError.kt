package common

/** Why a step of the GPSB onboarding could not set up the base unit. */
interface ProvisioningError
