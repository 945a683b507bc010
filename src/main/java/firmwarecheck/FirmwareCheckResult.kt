package firmwarecheck

/** Result of asking whether the collar's firmware needs an update; anything but up to date leads to the update. */
sealed interface FirmwareCheckResult

object FirmwareUpToDate : FirmwareCheckResult

/** A newer firmware is available for the collar. */
data class FirmwareUpdateAvailable(val version: String?) : FirmwareCheckResult
