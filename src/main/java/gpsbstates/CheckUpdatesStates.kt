package gpsbstates

/** What the GPS base unit's check-for-updates onboarding step shows or opens next. */
sealed interface CheckUpdatesState

/** The check is running. */
object CheckUpdatesInProgress : CheckUpdatesState

/** The check failed; the step offers retry or skip. */
data class CheckUpdatesErrorState(val error: Throwable?) : CheckUpdatesState

/** The plain states and the navigation requests of the step; Idle is posted after each one is handled. */
object CheckUpdatesStates {
    object Idle : CheckUpdatesState
    object HideInfo : CheckUpdatesState
    object UpToDate : CheckUpdatesState
    object OpenFirmwareCheck : CheckUpdatesState
    object OpenFirmwareProgress : CheckUpdatesState
    object OpenResult : CheckUpdatesState
}

/**
 * Outcome of the firmware update screen. The observer branches by ordinal: SUCCESS (1) and
 * FAILED (2) finish the step, IN_PROGRESS (0) is the resting value posted back afterwards.
 */
enum class FirmwareUpdateStatus { IN_PROGRESS, SUCCESS, FAILED }
