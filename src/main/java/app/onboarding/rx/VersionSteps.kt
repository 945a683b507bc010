package app.onboarding.rx

import net.rensatix.platform.data.models.ota.PsVersionStateResponse

/** The online litter box's firmware state came back ready (or already updating). */
class VersionReadyStep(val response: PsVersionStateResponse)

/** The firmware state check of the online litter box failed with [error]. */
class VersionFailedStep(val error: Throwable)
