package lteprovisioning

import net.rensatix.platform.data.models.PsProductType

/** Firmware (OTA) state of the LTE collar shown on the onboarding's collar firmware step. */
sealed interface OtaState

object OtaIdle : OtaState
object OtaChecking : OtaState
object OtaFailed : OtaState

/** The product being updated; it picks the step's title. */
data class OtaProduct(val productType: PsProductType) : OtaState

data class OtaAvailable(val version: String?) : OtaState

/** An update is installing; [remainingMinutes] is the estimate, null when there is none. */
data class OtaInstalling(val version: String?, val remainingMinutes: Double?) : OtaState

data class OtaInterrupted(val version: String?) : OtaState

data class OtaCompleted(val version: String?, val isUpToDate: Boolean) : OtaState

/** The device found for onboarding: its thing name and product type. */
data class OnboardingDevice(val thingName: String, private val type: PsProductType) {
    fun productType(): PsProductType = type
}
