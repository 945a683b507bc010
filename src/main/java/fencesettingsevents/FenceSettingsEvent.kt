package fencesettingsevents

import net.rensatix.platform.data.models.lte.PsWelraLixWithCollars

/** Events of the LTE fence settings screen; FenceSettingsIdle is posted back after each one-shot event. */
sealed interface FenceSettingsEvent

object FenceSettingsIdle : FenceSettingsEvent
object FenceSettingsReady : FenceSettingsEvent
object CloseFenceSettings : FenceSettingsEvent
object FenceRemoved : FenceSettingsEvent
object DismissFenceHeader : FenceSettingsEvent
object OpenFenceCollarSettings : FenceSettingsEvent
object FenceNameSaving : FenceSettingsEvent
object FenceSaveFailed : FenceSettingsEvent

/** Asks to confirm removing the fence called [name]. */
data class ConfirmRemoveFence(val name: String) : FenceSettingsEvent

/** Opens the fence setup to edit which collars [fence] applies to. */
data class EditFenceCollars(val fence: PsWelraLixWithCollars) : FenceSettingsEvent

data class FenceNameSaved(val name: String) : FenceSettingsEvent

data class FenceSaveEnabled(val enabled: Boolean) : FenceSettingsEvent

/** The fence is loaded: its [name], and whether it [canEdit] (no collar has it turned on). */
data class FenceDetails(val name: String, val canEdit: Boolean) : FenceSettingsEvent
