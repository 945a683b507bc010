/*
 * Closed set of outcomes from starting a collar OTA, so an exhaustive when must handle every case.
 */
package net.rensatix.platform.data.models.lte

import app.cradle.state.GpsLteBleCradleModel

sealed interface PsLteInitiateCollarOtaResult {
    data object Success : PsLteInitiateCollarOtaResult
    data object GenericError : PsLteInitiateCollarOtaResult
    /**
     * This is the only outcome carrying a payload, and its cradle model defaults to null.
     */
    data class BaseIsOutOfDate(
        val cradleModel: GpsLteBleCradleModel? = null
    ) : PsLteInitiateCollarOtaResult

    data object AlreadyInProgress : PsLteInitiateCollarOtaResult
    data object CollarIsUndocked : PsLteInitiateCollarOtaResult
}
