/*
 * Result of a collar firmware step: either Success wrapping a version state or GenericError with
 * no detail.
 */
package net.rensatix.platform.data.models.lte

import net.rensatix.platform.data.models.ota.PsVersionStateResponse

sealed interface PsLteCollarFirmwareResult {
    data class Success(val versionState: PsVersionStateResponse): PsLteCollarFirmwareResult
    data object GenericError : PsLteCollarFirmwareResult
}
