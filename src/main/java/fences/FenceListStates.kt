package fences

import net.rensatix.platform.data.models.lte.PsWelraLix

/** The fence list screen: its fences and what the user is doing with them ([mode], null when browsing). */
data class FenceListUiState(
    val fences: List<PsWelraLix> = emptyList(),
    val mode: FenceListMode? = null,
)

/** What a row tap means on the fence list. */
sealed interface FenceListMode

/** Fences are being picked; [isEditing] when the pick edits existing fences. */
data class SelectionMode(val selected: List<PsWelraLix>, val isEditing: Boolean) : FenceListMode

/** The picked fences wait for confirmation; [single] when exactly one is picked. */
data class ConfirmSelectionMode(val selected: List<PsWelraLix>, val single: Boolean) : FenceListMode

/** One fence is opened. */
data class FenceSelected(val fence: PsWelraLix, val isEditing: Boolean) : FenceListMode

/** Actions the fence list screen handles. */
sealed interface FenceListAction

/** Reload the fences. */
object FenceListRefresh : FenceListAction

/** A fence was added, edited or removed elsewhere; the list reloads. */
data class FenceChangeEvent(val fence: PsWelraLix?)

/** How far a collar is in the setup its instructions describe. */
enum class InstructionStatus { PENDING, COMPLETE }

/** One collar on the setup-instructions sheet. */
data class CollarInstructionItem(
    val thingName: String,
    val petName: String,
    val avatarUrl: String?,
    val status: InstructionStatus,
) : java.io.Serializable

/** The collars the setup-instructions sheet lists. */
data class CollarInstructionsState(val collars: List<CollarInstructionItem>)
