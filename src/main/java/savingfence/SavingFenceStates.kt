package savingfence

import app.dratavel.SavingFenceViewData
import net.rensatix.platform.data.models.lte.PsLteCollar

/** State of the LTE fence's collar selection screen (which collars the fence is saved to). */
sealed interface CollarSelectionState

object CollarSelectionContentReady : CollarSelectionState
object CollarSelectionLoading : CollarSelectionState
object CollarSelectionPermissionNeeded : CollarSelectionState
object ShowLocationPermission : CollarSelectionState
object ShowHardDeny : CollarSelectionState

/**
 * The collars the fence goes to: [hasPending] some still wait to be set up, [hasWarnings] some
 * need attention, [hasErrors] some failed, [allReady] every collar can take the fence.
 */
data class CollarSelectionLoaded(
    val collars: List<PsLteCollar>,
    val hasPending: Boolean,
    val hasWarnings: Boolean,
    val hasErrors: Boolean,
    val allReady: Boolean,
) : CollarSelectionState

/** The selection is confirmed: the fence is saved to the selected collars. */
object CollarSelectionSave : CollarSelectionState

data class ShowCollarInstructions(val collar: PsLteCollar) : CollarSelectionState

data class ShowCollarOffline(val collar: PsLteCollar) : CollarSelectionState

/** State of saving the fence to the collars; [pets] are the rows of the pets list (one per collar). */
sealed interface SavingFenceState

object SavingInProgress : SavingFenceState
data class SaveFailed(val pets: List<SavingFenceViewData>) : SavingFenceState
data class SaveSucceeded(val pets: List<SavingFenceViewData>) : SavingFenceState
data class SaveError(val pets: List<SavingFenceViewData>) : SavingFenceState
object RequestLocationPermission : SavingFenceState

/** The background permission is asked for before saving to [collars]. */
data class RequestBackgroundPermission(val collars: List<PsLteCollar>) : SavingFenceState
object SavingFenceFinished : SavingFenceState
object SavingFenceRetry : SavingFenceState
object SavingFenceDismissed : SavingFenceState
object SavingFenceClosed : SavingFenceState
