package fencetogglestates

import net.rensatix.platform.data.models.lte.PsLteCollar

/** State of turning an LTE collar's fence on or off (ActLteTurnFenceOnOff). */
sealed interface FenceToggleState

/** The collar answered the toggle with [result]. */
data class FenceToggled(val result: FenceToggleResult, val collar: PsLteCollar) : FenceToggleState

/** The toggle could not be sent; a null [reason] means the collar is offline. */
data class FenceToggleBlocked(val reason: FenceToggleBlockReason?, val collar: PsLteCollar) : FenceToggleState

/** What the collar answered to a toggle; anything but success or offline is a failure. */
sealed interface FenceToggleResult

data class ToggleSucceeded(val thingName: String, val enabled: Boolean) : FenceToggleResult

object ToggleCollarOffline : FenceToggleResult

/** Why a toggle is held back before it is sent. */
sealed interface FenceToggleBlockReason

/** The collar must first be set up following its instructions. */
object NeedsInstructions : FenceToggleBlockReason

/** A location permission the toggle needs is missing. */
enum class TogglePermissions : FenceToggleBlockReason { Location, Background }
